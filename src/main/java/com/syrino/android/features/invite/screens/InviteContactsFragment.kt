/*
 * Shows a vertical list of contacts through its list adapter, which is created once with the
 * fragment.
 */
package com.syrino.android.features.invite.screens

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.R
import com.syrino.android.features.invite.adapters.models.Contacts
import com.syrino.android.ui.fragments.MBFragment

class InviteContactsFragment : MBFragment(R.string.invite_contacts_title) {
    var contactList: List<Contacts.Contact> = emptyList()
    val inviteContactsListAdapter = InviteContactsListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new RecyclerView is made for each view but is given the same adapter, so the rows
        // survive when the view is rebuilt.
        body.addView(RecyclerView(viewContext).also { it.layoutManager = LinearLayoutManager(viewContext); it.adapter = inviteContactsListAdapter })
    }
}
