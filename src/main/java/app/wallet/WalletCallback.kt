package app.wallet

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.web3.components.WalletsListComposite
import java.io.Serializable

/** Gets the answer to adding a wallet in [composite]: its button is idle again. */
class WalletCallback(val composite: WalletsListComposite, val kind: Int) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(arg: Any?) = composite.addWalletButton.model.markIdle()
}
