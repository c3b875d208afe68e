package app.callbacks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

/** Shows a failed command's error over [target]'s screen; [kind] tells the callers apart. */
class ErrorCallback(val target: Any, val kind: Int) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(arg: CommandError) = DialogUtil.showError(arg)
}
