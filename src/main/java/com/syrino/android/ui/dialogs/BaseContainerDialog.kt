package com.syrino.android.ui.dialogs

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction

/** A dialog that holds another screen in its container view. */
open class BaseContainerDialog : MBDialog() {
    /** Handed back to the screen underneath when the dialog closes. */
    var returnIntent: Intent? = null
    private val dismissListeners = mutableListOf<DialogInterface.OnDismissListener>()

    fun addOnDismissListener(listener: DialogInterface.OnDismissListener) {
        dismissListeners += listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListeners.forEach { it.onDismiss(dialog) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FrameLayout(requireContext()).apply { id = R.id.dialog_container }

    companion object {
        @JvmStatic
        fun dismissWithAction(dialog: BaseContainerDialog, action: MNAction) {
            dialog.dismissNow()
            action.run()
        }
    }
}
