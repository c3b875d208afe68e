package com.syrino.android.features.media

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.AssetData

object AssetHandler {
    /** Whether a file of [bytes] may be uploaded. */
    @JvmStatic
    fun isValidFileSize(bytes: Long) = bytes <= MBApplication.context.resources.getInteger(R.integer.max_upload_bytes)

    /** Hands the file to the system's download manager, which fetches it into Downloads. */
    @JvmStatic
    fun downloadFileInBackground(asset: AssetData) {
        val request = DownloadManager.Request(Uri.parse(asset.assetUrl)).setTitle(asset.name)
        (MBApplication.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
