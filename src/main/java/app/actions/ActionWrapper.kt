package app.actions

import com.syrino.android.app.callbacks.MNAction

/** Runs [function] as an [MNAction]. */
class ActionWrapper(private val function: Function0<*>, kind: Int) : MNAction {
    override fun runThrows() {
        function()
    }
}
