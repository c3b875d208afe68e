package live.broadcast

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

/** Takes a failed command's error: closes the loading dialog and shows it. */
class ChangeCallback(val kind: Int) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(arg: CommandError) {
        LoadingDialog.close()
        DialogUtil.showError(arg)
    }
}
