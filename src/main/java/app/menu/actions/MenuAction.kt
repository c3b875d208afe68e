package app.menu.actions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.utils.DialogUtil

/** 5: a menu choice that failed shows the generic error. */
class MenuAction(private val kind: Int) : MNAction {
    override fun runThrows() {
        if (kind == 5) DialogUtil.showError()
    }
}
