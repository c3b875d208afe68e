/*
 * Waits in a coroutine for a Compose state to hold a value, then clears a loading flag.
 */
package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** Keeps [loading] on until [target] holds a value. */
class LoadingCoroutine(private val target: MutableState<*>, private val loading: MutableState<Boolean>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits the current value first, so a value that is already non-null returns
        // at once; otherwise this suspends until a snapshot change sets one.
        snapshotFlow { target.value }.first { it != null }
        loading.value = false
    }
}
