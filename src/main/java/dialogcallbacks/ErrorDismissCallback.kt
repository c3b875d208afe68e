package dialogcallbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import java.io.Serializable

/** Runs [onDismiss], if any, when an error dialog closes. */
class ErrorDismissCallback(val kind: Int, val onDismiss: MNAction?) : MNAction, Serializable {
    override fun runThrows() = MNCallback.safeInvoke(onDismiss)
}
