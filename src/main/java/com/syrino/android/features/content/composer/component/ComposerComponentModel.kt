package com.syrino.android.features.content.composer.component

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** The post being written, and how far its upload has come. */
class ComposerComponentModel(val draftPost: DraftPost = DraftPost()) : BaseComponentModel() {
    class DraftPost(var hasUploadedVideoAsset: Boolean = false)

    var uploadProgress = 0
        private set

    val progressConsumer = MNConsumer<Int> {
        uploadProgress = it
        markDirty()
    }
}
