package com.syrino.android.features.chat.fragments

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.dialogs.MessageDialog

/** Tells the member that moving their chats needs their authorization. */
object MigrationAuthorizationPopup {
    fun create() = MessageDialog.create(
        MNString.fromStringRes(R.string.migration_authorization_title),
        MNString.fromStringRes(R.string.migration_authorization_message),
    )
}
