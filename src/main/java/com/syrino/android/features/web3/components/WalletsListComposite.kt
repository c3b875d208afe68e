package com.syrino.android.features.web3.components

import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class WalletsListComposite(val walletsListModel: WalletsListModel = WalletsListModel()) {
    val textComponent = TextComponent(TextModel())
}
