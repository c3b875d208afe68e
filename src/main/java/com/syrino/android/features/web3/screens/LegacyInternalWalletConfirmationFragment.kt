/*
 * Overrides buy so the done action goes to a TaggedCallback built with the confirm model and this
 * fragment.
 */
package com.syrino.android.features.web3.screens

import app.ui.callbacks.TaggedCallback
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.web3.components.ConfirmWalletModel
import com.syrino.android.features.web3.screens.internal.InternalWalletConfirmationFragment

class LegacyInternalWalletConfirmationFragment : InternalWalletConfirmationFragment() {
    override fun buy(model: ConfirmWalletModel, done: MNAction) = TaggedCallback(model, this, 0).accept(done)
}
