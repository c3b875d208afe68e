// Stand-in for Facebook's DeviceAuthDialog (sign-in with a code on another device), with the cancel-button click
// of the shrunken app build under its name k; it asks for no code.
package com.facebook.login

import android.view.View
import androidx.fragment.app.DialogFragment

class DeviceAuthDialog : DialogFragment() {
    companion object {
        /** The cancel button: ends the sign-in and closes the dialog. */
        @JvmStatic
        fun k(dialog: DeviceAuthDialog, view: View?) = dialog.dismiss()
    }
}
