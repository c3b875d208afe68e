package com.syrino.android.ui.dialogs

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString

/** A dialog with a title, a message and an OK button. */
class MessageDialog : MBDialog() {
    var dismissAction: MNAction? = null

    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setTitle((requireArguments().getSerializable(TITLE) as MNString).get(requireContext()))
        .setMessage((requireArguments().getSerializable(MESSAGE) as MNString).get(requireContext()))
        .setPositiveButton(R.string.ok, null)
        .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissAction?.run()
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"

        fun create(title: MNString, message: MNString) =
            MessageDialog().apply { arguments = bundleOf(TITLE to title, MESSAGE to message) }
    }
}
