/*
 * Hosts an EventsList for the space and status in its arguments, under a text listing the
 * network's live rooms. It adds buttons for going live, the calendar and, outside a network, all
 * events. Both the live rooms and the list load on view creation. The list reloads on resume when
 * needsRefresh is set, and bus Events go to a LiveSpacesEventHandler while the view lives.
 */
package com.syrino.android.features.events.screens

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.callbacks.dispatch.CallbackDispatcher
import app.dispatch4.SwitchConsumer
import app.events.callbacks.EventsFragmentSupplier
import app.events.callbacks.EventsListBundleConsumer
import app.events.callbacks.LiveSpacesEventHandler
import app.menu.actions.NavigationMenuAction
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.events.Event
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Api
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.EventInstanceData
import com.syrino.android.data.json.ListData
import com.syrino.android.features.live.views.dialogs.ReadyToGoDialog
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.launch

/** A space's events of one status, such as the upcoming ones, under the network's live rooms. */
class EventsFragment : MBFragment(R.string.events_title) {
    /**
     * Both are lazy and live as long as the fragment, so they survive a destroyed view and are
     * moved onto each new body.
     */
    val eventsList by lazy { EventsList(this) }
    private val liveSpaces by lazy { TextView(viewContext) }

    fun currentSpace() = EventsFragmentSupplier(this, 1)() as OwnableSpace

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A View may have only one parent, so each is detached from the old body first; without
        // this, addView would throw IllegalStateException when the view is rebuilt.
        listOf(liveSpaces, eventsList.view).forEach { (it.parent as? ViewGroup)?.removeView(it); body.addView(it) }
        addButton(R.string.events_go_live) { EventsFragmentSupplier(this, 0)() }
        addButton(R.string.events_calendar) { EventsListBundleConsumer(eventsList, 1).accept(Bundle.EMPTY); EventsFragmentSupplier(this, 2)() }
        addButton(R.string.events_add_to_calendar) {
            // The first consumer ignores its value, and the second shows a toast saying no
            // calendar was found.
            SwitchConsumer(eventsList, MNConsumer<EventInstanceData> {}, 1, MNConsumer<EventInstanceData> { ToastUtil.showDefault(R.string.events_no_calendar) }).accept(null)
        }
        // A screen whose space is the network itself gets no all-events button.
        if (currentSpace() !is Network) addButton(R.string.events_all) { NavigationMenuAction(4).run() }
        refreshLiveSpaces()
        eventsList.refreshList()
        val handler = LiveSpacesEventHandler(this)
        // Collection is tied to the view's lifecycle scope, so it ends with the view; bus items
        // that are not an Event are skipped.
        viewLifecycleOwner.lifecycleScope.launch { MBApplication.eventBus.events.collect { if (it is Event) handler(it) } }
    }

    override fun onResume() {
        super.onResume()
        // Checked on each resume, so a list flagged while the screen was hidden reloads on return.
        if (eventsList.needsRefresh) EventsListBundleConsumer(eventsList, 0).accept(Bundle.EMPTY)
    }

    /**
     * Always reads the current network's live spaces, not the screen's space. Each item needs a
     * name and an id, because JsonObject.get yields null for a missing key. An empty page clears
     * the text, and a tap then opens a dialog with no options.
     */
    fun refreshLiveSpaces() = Api.call(this, "GET", "${Network.current().apiPath}/live_spaces", null, object : TypeToken<ListData<JsonObject>>() {}.type,
        MNConsumer<ListData<JsonObject>> { page ->
            liveSpaces.text = page.items.joinToString("\n") { getString(R.string.live_now, it["name"].asString) }
            liveSpaces.setOnClickListener { _ ->
                SmallDialogBuilder().apply { page.items.forEach { addOption(MNString.fromString(it["name"].asString)) { ReadyToGoDialog.create(it["id"].asLong).show() } } }.show()
            }
        }, CallbackDispatcher(13))

    companion object {
        const val UPCOMING = "upcoming"

        // Defaults to the current network's upcoming events.
        fun create(space: OwnableSpace = Network.current(), status: String = UPCOMING) =
            EventsFragment().apply { arguments = bundleOf("space" to space, "status" to status) }
    }
}
