/*
 * Shows who gave each answer to an event, one RsvpMembersList per answer, with previous and next
 * links that step through the event's dates. The current list's text is rebuilt from its rows, or
 * from its footer when it has none, whenever its date or members change. A date change is also
 * dispatched with the list's answer type.
 */
package com.syrino.android.features.events.screens

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.actions4.SwitchedAction
import app.deferred.DeferredUiAction
import app.dispatch4.SwitchConsumer2
import app.events.callbacks.RsvpPaginationConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.data.models.Event
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.ui.components.LinkComponent
import com.syrino.android.ui.components.LinkModel
import com.syrino.android.ui.fragments.MBFragment

/** Who answered [event], a list for each answer; [currentList] is the one shown. */
class RsvpMembersFragment : MBFragment(R.string.rsvp_members_title) {
    var event = Event()
    /**
     * Filled by addMembersList; currentList indexes into it.
     */
    val lists = mutableListOf<RsvpMembersList>()
    var currentList = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A screen made by [create] shows its event's answers; otherwise its opener adds the lists.
        event = arguments?.getSerializable(EVENT) as Event? ?: return
        // Cleared so each new view starts with no lists before the dispatch below, which is handed
        // showCurrentList.
        lists.clear()
        SwitchConsumer2(this, MNAction(::showCurrentList), 6).accept(Network.current())
    }

    private fun showCurrentList() {
        // Needs a list at currentList; with lists empty this throws IndexOutOfBoundsException.
        val list = lists[currentList]
        val members = addText("")
        // Rows join with ", ", and with no rows the footer takes their place. For example, rows
        // [a, b] and index 2 fill the attendees text with "a, b" and 2.
        val show = MNConsumer<Int> { members.text = getString(R.string.event_attendees, list.rows.joinToString().ifEmpty { list.footer }, it) }
        // The other answers' lists follow the date shown.
        list.instanceChangeListener = MNConsumer { show.accept(it); SwitchConsumer2(list.rsvpType, this, 7).accept("$it") }
        // A members load redraws the text with the list's current date index.
        list.membersListener = MNConsumer { show.accept(list.instanceIndex) }
        SwitchedAction(list, null, 8).run()
        // Each click builds a fresh consumer for the link's model and passes the model to it.
        link(R.string.rsvp_previous) { RsvpPaginationConsumer(it, list, 0) }
        link(R.string.rsvp_next) { RsvpPaginationConsumer(it, list, 1) }
        addButton(R.string.more_options) { DeferredUiAction(this, 28).run() }
    }

    private fun link(text: Int, consumer: (LinkModel) -> MNConsumer<Any>) = LinkModel(getString(text)).let { model ->
        body.addView(LinkComponent(model).createView(body).apply { setOnClickListener { consumer(model).accept(model) } })
    }

    /**
     * Adds a list for this event that starts at date 0 with the given answer type, plus a text
     * line with the answer's wire value, such as "yes".
     */
    fun addMembersList(space: OwnableSpace, response: RsvpResponse) {
        lists += RsvpMembersList(RsvpMembersList.Card(event.id)).also { it.rsvpType = response }
        addText(response.value)
    }

    /**
     * The index arrives as text and must parse as an Int. Every list of that answer moves to that
     * index and reloads.
     */
    fun refreshMembersList(instanceIndex: String, response: RsvpResponse) = lists.filter { it.rsvpType == response }.forEach {
        it.updateInstance(instanceIndex.toInt())
        it.refreshList()
    }

    /**
     * Null when currentList is out of range.
     */
    fun getCurrentChildFragment(): Any? = lists.getOrNull(currentList)

    companion object {
        private const val EVENT = "event"

        fun create(event: Event) = RsvpMembersFragment().apply { arguments = bundleOf(EVENT to event) }
    }
}
