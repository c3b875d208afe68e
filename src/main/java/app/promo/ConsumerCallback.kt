package app.promo

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError

/** Hears how the second sign-in step went: [onVerified] goes on, an error goes to [onError]. */
class ConsumerCallback(private val onVerified: SwitchRunnable, private val onError: MNConsumer<*>, private val kind: Int) : MNConsumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun acceptThrows(arg: Any?) {
        if (arg is CommandError) (onError as MNConsumer<CommandError>).accept(arg) else onVerified.invoke()
    }
}
