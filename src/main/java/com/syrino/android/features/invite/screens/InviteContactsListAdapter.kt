/*
 * Fills its text rows with contact names, in list order, replacing any earlier rows.
 */
package com.syrino.android.features.invite.screens

import com.syrino.android.features.invite.adapters.models.Contacts
import com.syrino.android.ui.views.recycler.TextRowsAdapter

class InviteContactsListAdapter : TextRowsAdapter() {
    fun updateSource(contacts: Contacts) {
        rows.clear()
        rows += contacts.list.map { it.name }
    }
}
