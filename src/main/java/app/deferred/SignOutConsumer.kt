/*
 * Handles a button press by marking the pressed ButtonModel busy and starting sign-out on the
 * stored subscription handler. The branches differ only in the variant number given to
 * ButtonResultConsumer, which wraps the stored buttonModel rather than the argument.
 */
package app.deferred

import app.actions3.ButtonResultConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.App
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.io.Serializable

/**
 * Marks the pressed button busy and signs out; [mode] picks the result handler handed to sign-out.
 */
class SignOutConsumer(
    @JvmField val subscriptionHandler: SubscriptionHandler,
    @JvmField val buttonModel: ButtonModel,
    @JvmField val mode: Int
) : MNConsumer<Any?>, Serializable {
    @Throws(Exception::class)
    override fun acceptThrows(arg: Any?) {
        // Any mode other than 0 takes the second variant.
        when (mode) {
            0 -> {
                (arg as ButtonModel).markBusy(true)
                App.signOut(subscriptionHandler, ButtonResultConsumer<Any>(buttonModel, 3))
            }
            else -> {
                (arg as ButtonModel).markBusy(true)
                App.signOut(subscriptionHandler, ButtonResultConsumer<Any>(buttonModel, 10))
            }
        }
    }
}
