/*
 * Holds a GIF's source URL, its loaded and busy flags and its tap handler. markBusy marks the
 * model dirty, and signalClick does nothing without a handler.
 */
package com.syrino.android.ui.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class GifPickerItemModel(var isGifLoaded: Boolean = false, var onClick: MNAction? = null, val originalUrl: String = "") : BaseComponentModel() {
    var isBusy = false

    fun markBusy(busy: Boolean) {
        isBusy = busy
        markDirty()
    }

    fun signalClick() = onClick?.run()
}
