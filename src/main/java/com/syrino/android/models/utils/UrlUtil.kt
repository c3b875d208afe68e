package com.syrino.android.models.utils

import com.syrino.android.app.managers.AppUtil

object UrlUtil {
    @JvmStatic
    fun handleUrl(url: String?) = AppUtil.launchBrowser(url)
}
