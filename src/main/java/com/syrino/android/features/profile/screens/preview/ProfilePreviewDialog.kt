/*
 * Shows an alert whose message is the "name" argument, empty when that argument is absent. Its
 * single view-profile button passes this dialog and code 13 to LambdaDispatcher. callback starts
 * as a no-op.
 */
package com.syrino.android.features.profile.screens.preview

import android.app.AlertDialog
import android.os.Bundle
import app.ui.lambdas.LambdaDispatcher
import com.syrino.android.R
import com.syrino.android.ui.dialogs.MBDialog

class ProfilePreviewDialog : MBDialog() {
    var callback: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setMessage(getArgumentSafe("name", ""))
        .setPositiveButton(R.string.view_profile) { _, _ -> LambdaDispatcher(this, 13)() }
        .create()
}
