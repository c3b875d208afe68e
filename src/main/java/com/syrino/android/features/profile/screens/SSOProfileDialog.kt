/*
 * Builds a message dialog from the SSO profile title and message string resources and sets its
 * isCancelable from the caller's flag, so the same dialog can be made dismissible or not.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.dialogs.MessageDialog

object SSOProfileDialog {
    /**
     * Lets Java callers use SSOProfileDialog.create directly rather than going through INSTANCE.
     */
    @JvmStatic
    fun create(cancelable: Boolean) = MessageDialog.create(MNString.fromStringRes(R.string.sso_profile_title),
        MNString.fromStringRes(R.string.sso_profile_message)).apply { isCancelable = cancelable }
}
