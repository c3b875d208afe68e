package app.state

import androidx.compose.runtime.MutableState
import com.syrino.android.app.callbacks.MNConsumer

/** Turns [flag] off once the work it stands for has ended. */
class StateCallback(private val flag: MutableState<Boolean>, val kind: Int) : MNConsumer<Any?> {
    override fun acceptThrows(arg: Any?) {
        flag.value = false
    }
}
