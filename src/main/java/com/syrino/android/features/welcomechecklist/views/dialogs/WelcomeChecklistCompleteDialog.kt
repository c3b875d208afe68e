/*
 * Builds an alert dialog for finishing the welcome checklist; create stores the action to run in
 * the arguments under "dismiss". The field resolves that action lazily through a provider on the
 * first tap and casts it to MNAction.
 */
package com.syrino.android.features.welcomechecklist.views.dialogs

import android.app.AlertDialog
import android.os.Bundle
import androidx.core.os.bundleOf
import app.ui.dispatch.DeferredViewProvider
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.dialogs.MBDialog

/** Congratulates the member on finishing the welcome checklist; its button closes it, then runs the action handed in. */
class WelcomeChecklistCompleteDialog : MBDialog() {
    private val dismissAction by lazy(DeferredViewProvider(this, 5))

    /**
     * dismissNow runs first, so the dialog is gone by the time the action runs.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setTitle(R.string.welcome_checklist_complete_title)
        .setMessage(R.string.welcome_checklist_complete_message)
        .setPositiveButton(R.string.ok) { _, _ -> dismissNow(); (dismissAction as MNAction).run() }
        .create()

    companion object {
        // bundleOf throws unless onDismiss is Serializable or Parcelable at run time.
        fun create(onDismiss: MNAction) = WelcomeChecklistCompleteDialog().apply { arguments = bundleOf("dismiss" to onDismiss) }
    }
}
