/*
 * Fills a text-row list with member names from a MemberSearchLoader: search hands the term to the
 * loader. Each list the loader delivers replaces all rows, and the whole list is refreshed.
 */
package com.syrino.android.features.content.composer.adapters

import com.syrino.android.data.json.MemberData
import com.syrino.android.features.members.MemberSearchLoader
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.views.recycler.TextRowsAdapter

/** The members to mention in a post: those whose names match what follows the "@". */
class MentionMemberAdapter(handler: SubscriptionHandler) : TextRowsAdapter() {
    private val loader = MemberSearchLoader(handler) { members ->
        rows.clear()
        rows += members.map { it.name }
        notifyDataSetChanged()
    }

    fun search(term: String) {
        loader.searchTerm = term
    }

    companion object {
        @JvmStatic
        fun onMembersLoaded(adapter: MentionMemberAdapter, term: String?, members: List<MemberData>) {
            adapter.rows.clear()
            adapter.rows += members.map { it.name }
            adapter.notifyDataSetChanged()
        }
    }
}
