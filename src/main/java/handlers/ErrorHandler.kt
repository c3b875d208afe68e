package handlers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil

/** Failure of a server command, picked by [kind]; 25: the error dialog. */
class ErrorHandler(private val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(arg: CommandError) {
        when (kind) {
            25 -> DialogUtil.showError(arg)
        }
    }
}
