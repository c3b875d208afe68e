/*
 * Holds the welcome checklist items of one network, filled by a GET of its checklist items. A
 * successful fetch replaces the whole list and then runs onDone; on failure the list keeps its old
 * contents and onDone does not run.
 */
package com.syrino.android.features.welcomechecklist.models

import androidx.fragment.app.Fragment
import app.callbacks.dispatch.CallbackDispatcher
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData
import com.syrino.android.features.welcomechecklist.models.json.data.SuggestionData
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The steps that welcome a new member to the network [networkId], once fetched. */
class WelcomeChecklist(private val networkId: Long) {
    val items = mutableListOf<SuggestionData>()

    fun isEmpty() = items.isEmpty()

    /**
     * A fragment that is not a SubscriptionHandler is passed as null, so the call is not tied to
     * that screen.
     */
    fun triggerFetch(fragment: Fragment, onDone: () -> Unit = {}) = Api.call(fragment as? SubscriptionHandler, "GET", "/networks/$networkId/welcome_checklist_items",
        null, object : TypeToken<ListData<SuggestionData>>() {}.type, MNConsumer<ListData<SuggestionData>> { page ->
            items.clear()
            items += page.items
            onDone()
        }, CallbackDispatcher(21))
}
