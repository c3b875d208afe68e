package app.quiz

import com.syrino.android.ui.dialogs.compose.SmallDialog

/** A row of a small dialog picked: runs [onSelect], then closes the dialog. */
class SmallDialogRowSelectHandler(private val dialog: SmallDialog, private val onSelect: () -> Unit) {
    fun run() {
        onSelect()
        dialog.dismiss()
    }
}
