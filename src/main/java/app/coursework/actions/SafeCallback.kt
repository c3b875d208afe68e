package app.coursework.actions

import com.syrino.android.app.callbacks.MNAction

/** Runs [work]; a failure is logged, not thrown. */
class SafeCallback(private val work: () -> Unit) : MNAction {
    override fun runThrows() = work()
}
