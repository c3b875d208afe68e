package com.syrino.android.features.webui

import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.webui.screens.WebFragment

/** Opens pages of the web app in a web screen, built up from where they are: `inNetwork().settings().show()`. */
class WebUiNavigator private constructor(private val space: WebUiContext, private val path: String) {
    fun settings() = WebUiNavigator(space, "$path/settings")

    fun filteredCalendar() = WebUiNavigator(space, "$path/calendar")

    fun settingsBillingUpgrade() = WebUiNavigator(space, "$path/settings/billing/upgrade")

    fun show() = WebFragment.create(
        WebUiPayload(MBApplication.context.getString(R.string.web_app_url) + path + "?muat={muat}", space, WebUiContext(space.path))
    ).show()

    companion object {
        @JvmStatic
        fun inSpace(space: OwnableSpace) = WebUiNavigator(WebUiContext(space.apiPath, space.name), space.apiPath)

        @JvmStatic
        fun inNetwork() = Network.current().let { WebUiNavigator(WebUiContext("/networks/${it.id}", it.name), "/networks/${it.id}") }
    }
}
