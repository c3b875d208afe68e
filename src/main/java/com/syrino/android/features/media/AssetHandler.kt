/*
 * Checks upload sizes against a limit from resources and hands asset downloads to the system
 * DownloadManager.
 */
package com.syrino.android.features.media

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.AssetData

object AssetHandler {
    @JvmStatic
    fun isValidFileSize(bytes: Long) = bytes <= MBApplication.context.resources.getInteger(R.integer.max_upload_bytes)

    @JvmStatic
    fun downloadFileInBackground(asset: AssetData) {
        val request = DownloadManager.Request(Uri.parse(asset.assetUrl)).setTitle(asset.name)
        (MBApplication.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
