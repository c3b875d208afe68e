package app.flexspaces

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil

/** Joining failed: the join button takes taps again and the error shows. */
class JoinErrorConsumer(private val button: ButtonModel, private val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(arg: CommandError) {
        button.markIdle()
        DialogUtil.showError(arg)
    }
}
