package app.dispatch4

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.components.SwitchModel
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

/** Handles a failed command for [kind]; 7: the switch [first] goes back from the state [second] asked for. */
class CallbackDispatcher(val first: Any?, val second: Any?, val kind: Int) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(arg: CommandError) {
        when (kind) {
            7 -> (first as SwitchModel).run {
                toggled = !(second as Boolean)
                markDirty()
            }
        }
        DialogUtil.showError(arg)
    }
}
