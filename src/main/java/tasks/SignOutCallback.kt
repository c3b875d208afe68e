package tasks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.dialogs.LoadingDialog

/** Signing out is over: the loading dialog closes. */
class SignOutCallback(private val kind: Int) : MNConsumer<Any> {
    override fun acceptThrows(arg: Any) = LoadingDialog.close()
}
