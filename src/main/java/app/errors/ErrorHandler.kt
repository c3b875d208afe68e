/*
 * Turns an untyped one-argument function into a consumer of command errors.
 */
package app.errors

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError

/** Hands a command's error to [function]. */
class ErrorHandler(private val function: Function1<*, *>, kind: Int) : MNConsumer<CommandError> {
    /**
     * The cast holds only if function takes a CommandError; otherwise the call throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun acceptThrows(arg: CommandError) {
        (function as (CommandError) -> Any?)(arg)
    }
}
