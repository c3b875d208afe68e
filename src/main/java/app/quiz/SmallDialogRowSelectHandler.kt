/*
 * Handles a row pick in a small dialog: the handler runs first, then the dialog closes.
 */
package app.quiz

import com.syrino.android.ui.dialogs.compose.SmallDialog

class SmallDialogRowSelectHandler(private val dialog: SmallDialog, private val onSelect: () -> Unit) {
    fun run() {
        onSelect()
        dialog.dismiss()
    }
}
