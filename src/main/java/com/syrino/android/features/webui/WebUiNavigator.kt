/*
 * Builds a path under a network or space and opens it in a WebFragment. Each step returns a new
 * navigator with the path extended and the same space context, so one navigator can serve as a
 * base for several pages.
 */
package com.syrino.android.features.webui

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.models.ArticleCard
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.webui.screens.WebFragment

/** Opens pages of the web app in a web screen, built up from where they are: `inNetwork().settings().show()`. */
class WebUiNavigator private constructor(private val spaceContext: WebUiContext, private val path: String) {
    fun settings() = WebUiNavigator(spaceContext, "$path/settings")

    fun filteredCalendar() = WebUiNavigator(spaceContext, "$path/calendar")

    fun settingsBillingUpgrade() = WebUiNavigator(spaceContext, "$path/settings/billing/upgrade")

    /**
     * For card 42 under /networks/7 this gives /networks/7/events/42/edit, or
     * /networks/7/events/42/edit/all with allInstances.
     */
    fun editEvent(card: EventCard, allInstances: Boolean = false) = WebUiNavigator(spaceContext, "$path/events/${card.id}/edit" + if (allInstances) "/all" else "")

    fun editArticle(card: ArticleCard) = WebUiNavigator(spaceContext, "$path/articles/${card.id}/edit")

    fun show() = create().show()

    /** Shows the page; [onClose] runs in place of its next fallback action. */
    fun show(onSuccess: MNAction, onClose: MNAction) = create().also { it.pendingAction = onClose }.show()

    /**
     * The URL is web_app_url, then path, then ?muat={muat}, so path must not already hold a query;
     * the content context gets only the space's path and an empty name.
     */
    private fun create() = WebFragment.create(
        WebUiPayload(MBApplication.context.getString(R.string.web_app_url) + path + "?muat={muat}", spaceContext, WebUiContext(spaceContext.path))
    )

    companion object {
        @JvmStatic
        fun inSpace(space: OwnableSpace) = WebUiNavigator(WebUiContext(space.apiPath, space.name), space.apiPath)

        // The current network's id gives both the context path and the page path.
        @JvmStatic
        fun inNetwork() = Network.current().let { WebUiNavigator(WebUiContext("/networks/${it.id}", it.name), "/networks/${it.id}") }
    }
}
