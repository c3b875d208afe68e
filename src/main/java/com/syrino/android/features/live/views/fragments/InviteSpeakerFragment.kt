/*
 * Lets the host pick speakers from a broadcast's live attendees and invite them. The attendee list
 * is fetched a page at a time into LiveSelectableAttendees, shown by
 * LiveSelectableAttendeesAdapter and narrowed by member search results. A pick adds the attendee
 * to selectedMembers as a User. The broadcast comes lazily from SwitchSupplier and the attendee
 * list is built from its id on first read, so neither exists until it is used.
 */
package com.syrino.android.features.live.views.fragments

import android.os.Bundle
import android.view.View
import app.actions4.SwitchedAction
import app.dispatch4.SwitchSupplier
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.User
import com.syrino.android.features.live.components.LiveSelectableAttendeesAdapter
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.live.models.LiveSelectableAttendees
import com.syrino.android.features.members.MemberSearchLoader
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import live.broadcast.InviteSpeakerConsumer

/** Invite members of the network to speak in a live room: those found by the search, and those picked. */
class InviteSpeakerFragment : LiveSpaceParticipantsFragment(R.string.live_invite_speaker_title) {
    class SelectedMembersModel(val memberList: MutableList<User> = mutableListOf()) : Iterable<User> by memberList {
        /**
         * With MAX_SPEAKERS at 2, two picked members make the model full.
         */
        fun isFull() = memberList.size >= MAX_SPEAKERS
    }

    /**
     * An empty search term sets found to null, which restores the full list. Otherwise only
     * attendees whose ids came back from the search stay shown.
     */
    private val memberSearch: MemberSearchLoader = MemberSearchLoader(this) { members -> (recyclerAdapter as LiveSelectableAttendeesAdapter).found = members.map { it.id }.takeIf { memberSearch.searchTerm.isNotEmpty() } }
    private val selectedMembers = SelectedMembersModel()
    val selectedSpeakers get() = selectedMembers
    val liveBroadcastLazy = lazy(SwitchSupplier(this, 23))
    val attendeeList by lazy { LiveSelectableAttendees((liveBroadcastLazy.value as LiveBroadcast).id) }
    val recyclerComponent by lazy { RecyclerComponent(viewContext) }
    var recyclerAdapter: RecyclerView.Adapter<*>? = null

    fun memberSearchModel() = memberSearch

    fun selectedMembersModel() = selectedMembers

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // super has already added the header and search bar, so searchBar is in place here.
        searchBar.onTextChanged(SwitchedAction(this, searchBar.model, 15))
        recyclerAdapter = LiveSelectableAttendeesAdapter(attendeeList, ::pick).also { recyclerComponent.adapter = it }
        body.addView(recyclerComponent)
        val invite = ButtonGutterModel()
        addButton(R.string.live_invite) { InviteSpeakerConsumer(this, 0).accept(invite) }
        // The spinner is turned on before the first page is requested.
        recyclerComponent.toggleRecyclerRefreshing(true)
        // Fetches page 0 and hands the result to the consumer.
        attendeeList.fetchNext(this, InviteSpeakerConsumer(this, 1) as MNConsumer<Any>)
    }

    /**
     * index is a position in startMembers, as the adapter reports it. Disabled or already selected
     * attendees are ignored, and the call then returns null.
     */
    private fun pick(index: Int) = attendeeList.startMembers[index].takeIf { it.isEnabled && !it.isSelected }?.let {
        // Only the attendee id is copied into the new User.
        selectedMembers.memberList += User(it.attendeeId)
        InviteSpeakerConsumer(this, 1).accept(1)
    }

    companion object {
        const val MAX_SPEAKERS = 2
        private const val BROADCAST = "live_broadcast"

        fun create(broadcast: LiveBroadcast) = InviteSpeakerFragment().apply { arguments = bundleOf(BROADCAST to broadcast) }
    }
}
