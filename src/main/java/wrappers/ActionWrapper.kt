package wrappers

import com.syrino.android.app.callbacks.MNAction

/** Runs [function] as an [MNAction]. */
class ActionWrapper(private val function: Function0<*>, private val kind: Int) : MNAction {
    override fun runThrows() {
        function()
    }
}
