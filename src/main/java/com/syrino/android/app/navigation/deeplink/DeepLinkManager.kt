/*
 * Routes links. Links to this app's posts, spaces or members open inside the app: a post by
 * loading it, and a space or member by sending a navigation command. Any other link goes to an
 * outside activity through ACTION_VIEW. Every handleLink overload funnels into the three-argument
 * form, and the result-reporting overload turns a missing outside activity into a failed
 * DeepLinkResult. The object also holds the link waiting to be followed and the server command
 * state, and can fetch a deferred install link.
 */
package com.syrino.android.app.navigation.deeplink

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.reflect.proxy.MultiProxyHandler
import com.facebook.applinks.AppLinkData
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.stubs.LinkService
import com.syrino.android.utils.sendNavigationCommand
import io.branch.referral.f
import java.lang.reflect.Proxy
import com.syrino.android.data.constants.DeepLinkState
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.feed.screens.FeedResultConsumer
import com.syrino.android.ui.utils.DialogUtil

/** Follows links: each opens in the app that handles it, through a chooser when [allowChooser]. */
object DeepLinkManager {
    /**
     * Reports success once the link is handed off. It reports failure, with code 0 and the
     * exception's message, when no activity can open an outside link. Null or blank links also
     * report success, since they are skipped without error.
     */
    @JvmStatic
    fun handleLink(link: String?, allowChooser: Boolean, onResult: MNConsumer<in DeepLinkResult>) = onResult.accept(try {
        handleLink(link, allowChooser, false)
        DeepLinkResult(true)
    } catch (e: ActivityNotFoundException) {
        DeepLinkResult(false, CommandError(0, e.message))
    })

    @JvmStatic
    fun handleLink(link: String?, allowChooser: Boolean, exclusive: Boolean, fromNotification: Boolean) = handleLink(link, allowChooser, exclusive)

    /** The link the app was opened with, while it waits to be followed. */
    var pendingContext: String? = null

    /** Whether a link's server command is under way. */
    var deepLinkState = DeepLinkState.READY
        /**
         * Writes go only through setDeepLinkState.
         */
        private set

    fun setDeepLinkState(state: DeepLinkState) {
        deepLinkState = state
    }

    fun handleDeepLink(link: String) {
        // Clears the waiting link before following it without a chooser.
        pendingContext = null
        handleLink(link, false, false)
    }

    @JvmStatic
    fun handleLink(link: String?) = handleLink(link, false, false)

    @JvmStatic
    fun handleLink(link: String?, allowChooser: Boolean, exclusive: Boolean) {
        // Null or blank links are dropped here and produce no result of their own.
        if (link.isNullOrBlank()) return
        val own = Regex("(syrino:/|https://(?:(app\\.)?syrino\\.com|${Regex.escape(Network.selected?.host.orEmpty())}))/(posts|spaces|members)/(\\d+)").matchEntire(link)?.groupValues
        // With no match the id is 0, but then the else branch does not use it.
        val id = own?.get(4)?.toLong() ?: 0
        // posts loads the post and passes failures to a FeedResultConsumer, which wraps a consumer
        // that shows the DeepLinkResult's original error. spaces and members send navigation
        // commands. Anything else, including no match, starts an ACTION_VIEW intent, inside a
        // chooser when allowChooser; startActivity throws ActivityNotFoundException when nothing
        // handles it.
        when (own?.get(3)) {
            "posts" -> ContentController.selectPostId(id)
                .withErrorHandler(FeedResultConsumer(28, MNConsumer { DialogUtil.showError((it as DeepLinkResult).originalError!!) })::accept).go()
            "spaces" -> NavigateToSpace(id, null, null).sendNavigationCommand()
            "members" -> NavigateToProfile(id).sendNavigationCommand()
            else -> Intent(Intent.ACTION_VIEW, Uri.parse(link)).let { MBApplication.mainActivity.startActivity(if (allowChooser) Intent.createChooser(it, null) else it) }
        }
    }

    /**
     * Wraps the anonymous listener in a dynamic proxy that implements
     * AppLinkData.CompletionHandler through MultiProxyHandler, and passes the proxy to
     * LinkService.fetchDeferredAppLinkData.
     */
    fun followInstallLink() = LinkService.fetchDeferredAppLinkData(Proxy.newProxyInstance(javaClass.classLoader,
        arrayOf(AppLinkData.CompletionHandler::class.java), MultiProxyHandler(object : f {
            // The fetched URL is followed without a chooser; handleLink ignores a null URL.
            override fun onAppLinkFetchFinished(nativeAppLinkUrl: String?) = handleLink(nativeAppLinkUrl)
        }, 1)) as AppLinkData.CompletionHandler)
}
