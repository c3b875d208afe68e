/*
 * Groups a text component and an add-wallet button with a wallets list model. listModel and model
 * both return the constructor's model, and onItemClickedHandler does nothing until a screen
 * assigns it, as InternalSelectWalletFragment does.
 */
package com.syrino.android.features.web3.components

import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class WalletsListComposite(val walletsListModel: WalletsListModel = WalletsListModel()) {
    val textComponent = TextComponent(TextModel())
    val addWalletButton = ButtonComponent(ButtonModel())
    val listModel get() = walletsListModel
    val model get() = walletsListModel
    var onItemClickedHandler: (WalletListItemModel, Wallet) -> Unit = { _, _ -> }
}
