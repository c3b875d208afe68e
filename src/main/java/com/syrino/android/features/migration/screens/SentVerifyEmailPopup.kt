/*
 * Builds a message dialog with a fixed title; its message string resource is formatted with the
 * address the email was sent to.
 */
package com.syrino.android.features.migration.screens

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.dialogs.MessageDialog

/** Tells the user where the verification email went. */
object SentVerifyEmailPopup {
    fun create(sentTo: String) = MessageDialog.create(
        MNString.fromStringRes(R.string.verify_email_sent_title),
        MNString.fromStringRes(R.string.verify_email_sent_message, sentTo),
    )
}
