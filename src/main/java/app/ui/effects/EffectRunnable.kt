/*
 * Wraps a side effect so it can be run on demand.
 */
package app.ui.effects

class EffectRunnable(private val effect: () -> Unit) {
    fun run() = effect()
}
