/*
 * Shows a confirmation screen for paying for the onboarding's chosen bundle and plan with a wallet
 * passed in the arguments under WALLET. The model is built lazily on first use and its confirm
 * handler routes to buy, which a subclass may override. onViewCreated labels the model's button
 * before adding its view, whose click hands the button and a composite of the model to a
 * dispatcher.
 */
package com.syrino.android.features.web3.screens.internal

import android.os.Bundle
import android.view.View
import app.dispatch4.SwitchConsumer2
import app.ui.callbacks.TaggedCallback
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.web3.components.ConfirmWalletComposite
import com.syrino.android.features.web3.components.ConfirmWalletModel
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.ui.fragments.MBFragment

/** Confirms buying the chosen bundle plan with the wallet handed in. */
open class InternalWalletConfirmationFragment : MBFragment(R.string.wallet_confirmation_title) {
    val model by lazy {
        // requireArguments throws if no arguments were set, and the cast fails if WALLET is
        // missing or holds something other than a Wallet.
        ConfirmWalletModel(InternalOnboarding.paymentInfo.bundle, InternalOnboarding.paymentInfo.plan, requireArguments().getSerializable(WALLET) as Wallet).also {
            it.onConfirmClickHandler = MNConsumer { done -> buy(it, done) }
        }
    }

    /**
     * Open so a subclass can change how the purchase is carried out; done is passed straight on.
     */
    open fun buy(model: ConfirmWalletModel, done: MNAction) = TaggedCallback(model, this, 6).accept(done)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the button's view is created below, so that view is built with this label.
        model.button.buttonText = MNString.fromStringRes(R.string.wallet_confirm)
        body.addView(ButtonComponent(model.button).createView(body).apply {
            setOnClickListener { SwitchConsumer2(model.button, ConfirmWalletComposite(model), 20).accept(null) }
        })
    }

    companion object {
        const val WALLET = "wallet"
    }
}
