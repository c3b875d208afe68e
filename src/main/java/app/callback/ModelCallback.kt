package app.callback

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.drawer.pages.NavigationDrawerViewModel
import java.io.Serializable

/** Runs after the drawer's navigation [kind] is done: the drawer's pending side effect is over. */
class ModelCallback(val model: NavigationDrawerViewModel, val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        model.sideEffects.value = null
    }
}
