package app.dispatch4

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.button.ButtonModel
import java.io.Serializable

/** Makes [button] idle again once its command is done; [kind] is the caller's case (1 wallet confirmed, 3 photo removed). */
class ButtonStateAction(val button: ButtonModel, val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        button.markIdle()
    }
}
