package com.syrino.android.models.utils

import android.net.Uri
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppUtil

object UrlUtil {
    @JvmStatic
    fun handleUrl(url: String?) {
        if (!url.isNullOrEmpty()) AppUtil.launchBrowser(url)
    }

    @JvmStatic
    fun handleUrl(url: String?, inApp: Boolean, allowChooser: Boolean, onHandled: MNAction) {
        handleUrl(url)
        onHandled.run()
    }

    /** Puts [value] in place of the web token placeholder {muat} of [url]. */
    @JvmStatic
    fun fillPlaceholderMuat(url: String, value: String) = url.replace("{muat}", Uri.encode(value))
}
