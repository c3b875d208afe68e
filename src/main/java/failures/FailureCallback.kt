package failures

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil

/** A failed command, picked by [kind]; 17: joining a space failed, the spinner closes and the error shows. */
class FailureCallback(private val kind: Int) : MNConsumer<Any?> {
    override fun acceptThrows(arg: Any?) {
        if (kind == 17) {
            LoadingDialog.close()
            DialogUtil.showError(arg as CommandError)
        }
    }
}
