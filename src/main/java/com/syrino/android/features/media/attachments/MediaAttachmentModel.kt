package com.syrino.android.features.media.attachments

import com.syrino.android.features.content.shared.data.BaseDraft

/** A photo or video attached to a post. */
class MediaAttachmentModel(title: String) : AttachmentModel(title) {
    var attachment: BaseDraft.Asset? = null
}
