package subscriptions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.dialogs.LoadingDialog

/** Done work of the screen [handler], picked by [kind]; 3: the support messenger registered the member. */
class SubscriptionCallback(private val handler: SubscriptionHandler, private val kind: Int) : MNAction {
    override fun runThrows() {
        when (kind) {
            3 -> LoadingDialog.close()
        }
    }
}
