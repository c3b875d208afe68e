/*
 * Lets a plain Kotlin lambda run wherever an MNAction is expected.
 */
package app.actions

import com.syrino.android.app.callbacks.MNAction

/** Runs [work]. */
class Action2(private val work: () -> Unit) : MNAction {
    override fun runThrows() = work()
}
