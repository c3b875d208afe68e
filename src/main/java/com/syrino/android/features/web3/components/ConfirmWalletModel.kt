package com.syrino.android.features.web3.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.Plan
import com.syrino.android.features.web3.models.json.Wallet

class ConfirmWalletModel(val bundle: BundleData, val plan: Plan, val wallet: Wallet) {
    val button = ButtonModel()
    /** Pays with the wallet; it runs the step it is handed once done. */
    var onConfirmClickHandler: MNConsumer<MNAction>? = null

    fun markBusy() = button.markBusy()
}
