package settingsactions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.LegacyButtonModel

/** 2: the button's work is done, it can be pressed again. */
class BusyButtonAction(private val model: LegacyButtonModel, private val kind: Int) : MNAction {
    override fun runThrows() {
        if (kind == 2) model.markIdle()
    }
}
