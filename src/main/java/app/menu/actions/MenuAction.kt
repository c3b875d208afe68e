/*
 * Shows the generic error dialog when kind is 5; every other kind does nothing.
 */
package app.menu.actions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.utils.DialogUtil

class MenuAction(private val kind: Int) : MNAction {
    override fun runThrows() {
        if (kind == 5) DialogUtil.showError()
    }
}
