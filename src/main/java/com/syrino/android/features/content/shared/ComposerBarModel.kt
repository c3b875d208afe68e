package com.syrino.android.features.content.shared

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** The bar a post or comment is written in; busy while it is sent. */
class ComposerBarModel : BaseComponentModel() {
    var isBusy = false

    fun markIdle() {
        isBusy = false
        markDirty()
    }
}
