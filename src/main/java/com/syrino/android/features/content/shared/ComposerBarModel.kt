package com.syrino.android.features.content.shared

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.content.shared.data.DraftQuickPost
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** The bar a post or comment is written in; busy while it is sent. */
class ComposerBarModel(val draft: DraftQuickPost = DraftQuickPost()) : BaseComponentModel() {
    var isBusy = false
    var uploadProgress = 0
    val progressConsumer = MNConsumer<Int> { uploadProgress = it; markDirty() }

    fun markIdle() {
        isBusy = false
        markDirty()
    }
}
