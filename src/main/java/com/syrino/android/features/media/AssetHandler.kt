package com.syrino.android.features.media

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.AssetData

object AssetHandler {
    /** Has the system download [asset] into the downloads folder. */
    @JvmStatic
    fun downloadFileInBackground(asset: AssetData) =
        (MBApplication.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(
            DownloadManager.Request(Uri.parse(asset.url)).setTitle(asset.name)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        )
}
