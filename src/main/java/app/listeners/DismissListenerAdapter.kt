/*
 * Lets a nullable one-argument function serve as a dialog dismiss listener.
 */
package app.listeners

import android.content.DialogInterface

class DismissListenerAdapter(private val function: Function1<DialogInterface?, Unit?>?, kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // When the function is null, dismissing does nothing.
        function?.invoke(dialog)
    }
}
