// Stand-in for Facebook's WebDialog (sign-in pages), with the close-button click of the shrunken app build
// under its name c; it shows no web page.
package com.facebook.internal

import android.app.Dialog
import android.content.Context
import android.view.View

class WebDialog(context: Context) : Dialog(context) {
    companion object {
        /** The close button: cancels the dialog. */
        @JvmStatic
        fun c(dialog: WebDialog, view: View?) = dialog.cancel()
    }
}
