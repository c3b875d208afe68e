package app.errors

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil

/** Shows a failed command's error; [kind] tells the callers apart. */
class ErrorCallback(private val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(arg: CommandError) = DialogUtil.showError(arg)
}
