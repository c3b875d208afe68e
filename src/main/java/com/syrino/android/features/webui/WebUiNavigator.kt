package com.syrino.android.features.webui

import com.syrino.android.R
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.contexts.MBApplication

class WebUiNavigator private constructor(private val path: String) {
    fun settings() = WebUiNavigator("$path/settings")

    fun show() = AppUtil.launchBrowser(MBApplication.context.getString(R.string.web_app_url) + path)

    companion object {
        @JvmStatic
        fun inNetwork() = WebUiNavigator("/networks/${Network.current().id}")
    }
}
