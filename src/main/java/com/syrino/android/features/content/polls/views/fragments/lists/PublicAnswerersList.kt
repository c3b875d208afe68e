/*
 * Lists the members who picked one choice of a poll. load fetches that choice's answerers and
 * appends each page's items. Each row is a TextView with the member's name, marked selected when
 * it equals selectedMember. A tap sends the member to a TaggedCallback with code 4.
 */
package com.syrino.android.features.content.polls.views.fragments.lists

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.TaggedCallback
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MemberData
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The members who gave [choice] in [pollCard]; a tapped member's row is highlighted. */
class PublicAnswerersList(val pollCard: PollCard, val choice: PollCard.Choice) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val members = mutableListOf<MemberData>()
    var hasAnswerers = false
    var selectedMember: MemberData? = null

    fun load(handler: SubscriptionHandler) = Api.call(handler, "GET", "/polls/${pollCard.id}/answerers?choice_id=${choice.id}", null,
        object : TypeToken<ListData<MemberData>>() {}.type, MNConsumer<ListData<MemberData>> {
            // Items are appended to members rather than replacing them, and the whole list is
            // refreshed.
            TaggedCallback(this, MNConsumer<List<MemberData>> { page -> members += page; notifyDataSetChanged() }, 3).accept(it.items)
        }, null)

    /**
     * A null member or one not in the list gives index -1, which takeIf turns into null, so
     * nothing is notified.
     */
    fun notifyItemChanged(member: MemberData?) = members.indexOf(member).takeIf { it >= 0 }?.let { notifyItemChanged(it) }

    override fun getItemCount() = members.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val member = members[position]
        (holder.itemView as TextView).apply {
            text = member.name
            // Selection compares with equals, so an equal but different MemberData object still
            // counts as selected.
            isSelected = member == selectedMember
            setOnClickListener { TaggedCallback(this@PublicAnswerersList, member, 4).accept(null) }
        }
    }

    companion object {
        @JvmStatic
        fun create(pollCard: PollCard, choice: PollCard.Choice) = PublicAnswerersList(pollCard, choice)
    }
}
