/*
 * Records the last wallet clicked in the list through the composite's item handler, set in init so
 * it is in place before any view exists. Adds a confirm button that opens an
 * InternalWalletConfirmationFragment carrying that wallet in its arguments under WALLET.
 */
package com.syrino.android.features.web3.screens.internal

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.web3.screens.internal.InternalWalletConfirmationFragment.Companion.WALLET
import com.syrino.android.ui.fragments.MBFragment

/** Picks the wallet to pay with; the confirm button goes on with [selectedWallet]. */
open class InternalSelectWalletFragment : MBFragment(R.string.wallet_select_title) {
    val walletsComponent = WalletsListComposite()
    /**
     * Starts as an empty Wallet(), so confirming before any click passes the empty wallet on.
     */
    var selectedWallet = Wallet()
    val confirmButton = ButtonComponent(ButtonModel(MNString.fromStringRes(R.string.wallet_confirm)))

    init {
        walletsComponent.onItemClickedHandler = { _, wallet -> selectedWallet = wallet }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(confirmButton.createView(body).apply {
            // A new confirmation fragment per tap, reading selectedWallet at tap time.
            setOnClickListener { InternalWalletConfirmationFragment().apply { arguments = bundleOf(WALLET to selectedWallet) }.show() }
        })
    }
}
