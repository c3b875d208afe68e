/*
 * Handles a button press by casting the argument to ButtonModel and running one of two flows on
 * the stored subscription handler. Action 0 deletes the current network's account, with separate
 * success and error callbacks. Any other value signs out.
 */
package app.deferred

import app.actions3.ButtonResultConsumer
import app.actions3.DeferredAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.App
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.io.Serializable

/**
 * Button handler that either deletes the account in the current network or signs out, chosen by [action].
 */
class AccountActionConsumer(
    @JvmField val handler: SubscriptionHandler,
    @JvmField val action: Int
) : MNConsumer<Any?>, Serializable {
    @Throws(Exception::class)
    override fun acceptThrows(arg: Any?) {
        // The argument must be a ButtonModel, or the cast throws ClassCastException.
        val model = arg as ButtonModel
        when (action) {
            0 -> {
                model.markBusy(true)
                // The network id is read from Network.current() when the button is pressed, not
                // when the consumer is built.
                val id = Network.current().id
                val onSuccess = DeferredAction(handler, model, 5)
                val onError = ButtonResultConsumer<CommandError>(model, 1)
                NetworkPresenter.deleteAccount(handler, id, onSuccess, onError)
            }
            else -> {
                // Unlike the delete path, markBusy is called here with no argument.
                model.markBusy()
                val onSignOut = ButtonResultConsumer<Any>(model, 13)
                App.signOut(handler, onSignOut)
            }
        }
    }
}
