/*
 * Shows the permission-denied message dialog, with the refused permission's name put into the
 * message in lower case.
 */
package com.syrino.android.ui.utils

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.ui.dialogs.MessageDialog

object DialogHelper {
    @JvmStatic
    fun showPermissionDeniedDialog(permission: DevicePermissionHandler.Permission) = MessageDialog.create(
        MNString.fromStringRes(R.string.permission_denied_title),
        MNString.fromStringRes(R.string.permission_denied_message, permission.name.lowercase()),
    ).show()
}
