package app.ui.effects

/** A side effect of a view to run later. */
class EffectRunnable(private val effect: () -> Unit) {
    fun run() = effect()
}
