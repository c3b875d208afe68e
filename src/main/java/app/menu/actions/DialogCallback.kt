package app.menu.actions

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil

/** 2: a member could not be muted; the spinner closes and the error shows. 9: the error shows. */
class DialogCallback(private val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(arg: CommandError) {
        if (kind == 2) {
            LoadingDialog.close()
            DialogUtil.showError(arg)
        }
        if (kind == 9) DialogUtil.showError(arg)
    }
}
