package com.syrino.android.ui.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class GifPickerItemModel(var isGifLoaded: Boolean = false, var onClick: MNAction? = null) : BaseComponentModel() {
    fun signalClick() = onClick?.run()
}
