/*
 * Performs an action on a target object, chosen by kind.
 */
package app.promo

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.ProgressButtonComponent

class PromoAction(private val target: Any, private val kind: Int) : MNAction {
    override fun runThrows() {
        if (kind == 9) (target as ProgressButtonComponent).run {
            // The model is marked busy before onClick runs; a null onClick is skipped.
            model.markBusy()
            onClick?.run()
        }
    }
}
