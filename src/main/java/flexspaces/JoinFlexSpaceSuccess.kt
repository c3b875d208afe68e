package flexspaces

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil

/** A space joined, picked by [kind]; 21: the spinner closes, then [action] runs; 22 (an error): it shows, then [action] runs. */
class JoinFlexSpaceSuccess(private val kind: Int, private val action: MNAction) : MNConsumer<Any?> {
    override fun acceptThrows(arg: Any?) {
        if (kind == 21) {
            LoadingDialog.close()
            action.run()
        }
        if (kind == 22) {
            DialogUtil.showError(arg as CommandError)
            action.run()
        }
    }
}
