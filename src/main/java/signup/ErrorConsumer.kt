/*
 * Logs a failed sign-up command as a Timber warning, passing the error as the throwable.
 */
package signup

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import timber.log.Timber

/** Records a failed sign-up. */
class ErrorConsumer : MNConsumer<CommandError> {
    override fun acceptThrows(arg: CommandError) = Timber.w(arg, "Sign up failed")
}
