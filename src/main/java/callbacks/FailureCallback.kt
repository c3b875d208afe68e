package callbacks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil

/** Failed work, picked by [kind]; 18: the support messenger could not register the member. */
class FailureCallback(private val kind: Int) : MNConsumer<Any?> {
    override fun acceptThrows(arg: Any?) {
        when (kind) {
            18 -> {
                LoadingDialog.close()
                DialogUtil.showError()
            }
        }
    }
}
