package com.syrino.android.features.web3.components

import com.syrino.android.features.web3.adapters.models.Wallets
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class WalletsListModel : BaseComponentModel() {
    val walletsList: MutableList<Wallet> = Wallets()
}
