package actions

import androidx.fragment.app.Fragment
import app.deferred.DeferredUiAction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.features.web3.components.ConfirmWalletModel

/** A bundle was bought with a wallet, from the screen picked by [kind] (25 legacy, 26): runs [action], then leaves the screen. */
class TaggedAction2(
    private val action: MNAction,
    private val model: ConfirmWalletModel,
    private val kind: Int,
    private val fragment: Fragment,
) : MNAction {
    override fun runThrows() {
        when (kind) {
            25, 26 -> {
                action.run()
                ChatFragmentAction(24).run()
                // The member joined: the main screen's profile tab shows them anew.
                FragmentNavigator.mainFragment?.let { User.current().refresh(null, DeferredUiAction(it, 20)) }
            }
        }
    }
}
