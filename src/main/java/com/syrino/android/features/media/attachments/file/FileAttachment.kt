package com.syrino.android.features.media.attachments.file

import com.syrino.android.features.media.AssetData

class FileAttachment(val url: String, val name: String) {
    companion object {
        @JvmStatic
        fun asAssetData(file: FileAttachment?) = AssetData(file!!.url, file.name)
    }
}
