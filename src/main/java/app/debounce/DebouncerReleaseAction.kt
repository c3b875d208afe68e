package app.debounce

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNDebouncer

/** Lets [debouncer] take the next call again. */
class DebouncerReleaseAction(private val debouncer: MNDebouncer, private val kind: Int) : MNAction {
    override fun runThrows() = debouncer.reset()
}
