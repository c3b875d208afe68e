package com.syrino.android.features.welcomechecklist.views.dialogs

import android.app.AlertDialog
import android.os.Bundle
import app.ui.dispatch.DeferredViewProvider
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.dialogs.MBDialog

class WelcomeChecklistCompleteDialog : MBDialog() {
    private val dismissAction by lazy(DeferredViewProvider(this, 5))

    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setTitle(R.string.welcome_checklist_complete)
        .setPositiveButton(R.string.done) { _, _ -> (dismissAction as MNAction).run() }
        .create()
}
