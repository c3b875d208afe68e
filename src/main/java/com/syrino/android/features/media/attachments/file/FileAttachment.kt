/*
 * Holds a file attachment's URL and name and builds AssetData from them, passing the name first.
 */
package com.syrino.android.features.media.attachments.file

import com.syrino.android.data.json.AssetData

class FileAttachment(val url: String, val name: String) {
    companion object {
        @JvmStatic
        fun asAssetData(file: FileAttachment?) = AssetData(file!!.name, file.url)
    }
}
