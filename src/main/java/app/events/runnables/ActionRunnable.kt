package app.events.runnables

import com.syrino.android.app.callbacks.MNAction

/** Runs [action] as a Runnable. */
class ActionRunnable(private val action: MNAction) : Runnable {
    override fun run() = action.run()
}
