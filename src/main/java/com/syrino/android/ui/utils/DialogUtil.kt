package com.syrino.android.ui.utils

import android.app.AlertDialog
import androidx.annotation.StringRes
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.webui.JSConfirmDialogData
import com.syrino.android.data.json.webui.JSMultiItemMenuData
import com.syrino.android.ui.dialogs.MessageDialog

/** The app's standard dialogs. */
object DialogUtil {
    private fun showError(message: MNString, onDismiss: MNAction? = null) =
        MessageDialog.create(MNString.fromStringRes(R.string.error_title), message).also { it.dismissAction = onDismiss }.show()

    /** The generic error dialog. */
    @JvmStatic
    fun showError() = showError(MNString.fromStringRes(R.string.error_generic))

    @JvmStatic
    fun showError(@StringRes res: Int) = showError(MNString.fromStringRes(res))

    /** A web page's menu; [onItem] gets the index picked, [onDismiss] runs when it closes. */
    @JvmStatic
    fun showMultiItemMenuDialog(data: JSMultiItemMenuData, onDismiss: MNAction, onItem: MNConsumer<Int>) {
        AlertDialog.Builder(MBApplication.mainActivity).setTitle(data.title)
            .setItems(data.items.toTypedArray()) { _, index -> onItem.accept(index) }
            .setOnDismissListener { onDismiss.run() }.show()
    }

    /** A web page's question; [onConfirm] runs when it is confirmed. */
    @JvmStatic
    fun showConfirmationDialog(data: JSConfirmDialogData, onConfirm: MNAction) {
        AlertDialog.Builder(MBApplication.mainActivity).setTitle(data.title).setMessage(data.message)
            .setPositiveButton(R.string.ok) { _, _ -> onConfirm.run() }.setNegativeButton(R.string.cancel, null).show()
    }

    /** The error dialog with the server's message, or the generic one when it sent none. */
    @JvmStatic
    fun showError(error: CommandError) = error.message?.let { showError(MNString.fromString(it)) } ?: showError()

    /** The error dialog of [error]; [onDismiss] runs when it closes. */
    @JvmStatic
    fun showError(error: CommandError, onDismiss: MNAction) =
        showError(error.message?.let(MNString::fromString) ?: MNString.fromStringRes(R.string.error_generic), onDismiss)
}
