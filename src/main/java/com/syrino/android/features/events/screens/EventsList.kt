package com.syrino.android.features.events.screens

import android.widget.LinearLayout
import android.widget.TextView
import app.events.callbacks.EventsListDataConsumer
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData
import com.syrino.android.ui.utils.DialogUtil

/** The events of the screen's space of one status, a line each. */
class EventsList(fragment: EventsFragment) {
    val lazyListType = lazy { fragment.getArgumentSafe("status", EventsFragment.UPCOMING) }
    val lazySpace = lazy { fragment.currentSpace() }
    val view = LinearLayout(fragment.viewContext).apply { orientation = LinearLayout.VERTICAL }
    var needsRefresh = false
    var hasItems = false
    val bodyItemsCount get() = view.childCount

    fun refreshList() = Api.call<Any>(null, "GET", "${lazySpace.value.apiPath}/events?status=${lazyListType.value}", null,
        object : TypeToken<ListData<JsonObject>>() {}.type, EventsListDataConsumer(this, MNConsumer { items ->
            view.removeAllViews()
            (items as List<*>).forEach { view.addView(TextView(view.context).apply { text = (it as JsonObject)["name"].asString }) }
        }, 1), MNConsumer(DialogUtil::showError))
}
