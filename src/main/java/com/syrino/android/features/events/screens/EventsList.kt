/*
 * Loads the screen's events for one status and draws a row per event into its own vertical layout,
 * keeping events and the layout's children in the same order. A row tap opens a dialog for
 * answering, seeing who answered, messaging everyone or adding the event to the calendar, and an
 * answer reloads the list. removeItem relies on that shared order, and addToCalendar walks the
 * loaded events.
 */
package com.syrino.android.features.events.screens

import android.content.ActivityNotFoundException
import android.widget.LinearLayout
import app.actions4.SwitchedAction
import app.bindings.DispatchLambda
import app.events.callbacks.EventsListDataConsumer
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.feed.screens.FeedResultConsumer
import com.syrino.android.data.json.EventInstanceData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.models.Event
import com.syrino.android.extensions.setAll
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.feed.components.events.EventRSVPComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.utils.DialogUtil
import events.wallet.DeferredCallAction
import java.io.Serializable

/** The events of the screen's space of one status, a line each. */
class EventsList(val fragment: EventsFragment) {
    /**
     * Read once on first use; it falls back to UPCOMING when the fragment has no status argument.
     */
    val lazyListType = lazy { fragment.getArgumentSafe("status", EventsFragment.UPCOMING) }
    val lazySpace = lazy { fragment.currentSpace() }
    val view = LinearLayout(fragment.viewContext).apply { orientation = LinearLayout.VERTICAL }
    var needsRefresh = false
    var hasItems = false
    val bodyItemsCount get() = view.childCount

    val events = ArrayList<Event>()

    fun refreshList(clear: Boolean = false) {
        val show = MNConsumer<Any> { items ->
            view.removeAllViews()
            // The page must be a list of JSON objects. Each becomes an Event through Api.gson,
            // replacing whatever events held.
            events.setAll((items as List<*>).map { Api.gson.fromJson(it as JsonObject, Event::class.java) })
            events.forEach { event ->
                val row = EventRSVPComponent(TextModel(MNString.fromString(view.context.getString(R.string.event_info, event.name, event.rsvp))))
                // Row i is added for events[i], the order that removeItem depends on.
                view.addView(row.createView(view).apply { setOnClickListener { open(event) } })
            }
        }
        // With clear, rows and events go right away instead of when the page arrives.
        if (clear) view.removeAllViews().also { events.clear() }
        // A list emptied at once is no sign that no events are upcoming.
        Api.call<Any>(null, "GET", "${lazySpace.value.apiPath}/events?status=${lazyListType.value}", null, object : TypeToken<ListData<JsonObject>>() {}.type,
            if (clear) EventsListDataConsumer(this, show, 0) else EventsListDataConsumer(this, show, 1),
            FeedResultConsumer(11, MNConsumer { DialogUtil.showError(it as CommandError) }))
    }

    private fun open(event: Event) = SmallDialogBuilder().withTitle(MNString.fromString(event.name)).apply {
        listOf(R.string.going to RsvpResponse.YES, R.string.maybe to RsvpResponse.MAYBE, R.string.rsvp_not_going to RsvpResponse.NO).forEach { (title, answer) ->
            addOption(MNString.fromStringRes(title)) {
                // The refresh action is Serializable and reloads without clear, so the old rows
                // stay until the new page replaces them.
                DeferredCallAction(event, fragment, answer, object : MNAction, Serializable { override fun runThrows() = refreshList() }, MNConsumer { DialogUtil.showError() }, 1).run()
            }
        }
    }.addOption(MNString.fromStringRes(R.string.rsvp_members_title)) { RsvpMembersFragment.create(event).show() }
        .addOption(MNString.fromStringRes(R.string.rsvp_message_all)) { EventMessageAllPopup.create(event.id).show() }
        .addOption(MNString.fromStringRes(R.string.events_calendar), DispatchLambda(SwitchedAction(fragment, event, 26), 16)).show()

    /**
     * Finds the event by id. A missing id gives -1, which takeIf turns into null, so nothing is
     * removed. Otherwise the same index is removed from events and from the layout.
     */
    fun removeItem(instance: EventInstanceData) = events.indexOfFirst { it.id == instance.event }.takeIf { it >= 0 }?.let {
        events.removeAt(it)
        view.removeViewAt(it)
    }

    /**
     * Each event is tried on its own: ActivityNotFoundException sends that event's id to onFailed
     * and the loop goes on, while any other exception stops the loop. An empty list calls neither
     * consumer.
     */
    fun addToCalendar(onAdded: MNConsumer<EventInstanceData>, onFailed: MNConsumer<EventInstanceData>) = events.forEach {
        try {
            it.addToCalendar(fragment)
            onAdded.accept(EventInstanceData(it.id))
        } catch (e: ActivityNotFoundException) {
            onFailed.accept(EventInstanceData(it.id))
        }
    }
}
