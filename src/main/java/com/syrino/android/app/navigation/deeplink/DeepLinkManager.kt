package com.syrino.android.app.navigation.deeplink

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.syrino.android.data.constants.DeepLinkState
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication

/** Follows links: each opens in the app that handles it, through a chooser when [allowChooser]. */
object DeepLinkManager {
    /** Follows [link]; [onResult] hears whether an app took it. */
    @JvmStatic
    fun handleLink(link: String?, allowChooser: Boolean, onResult: MNConsumer<in DeepLinkResult>) = onResult.accept(try {
        handleLink(link, allowChooser, false)
        DeepLinkResult(true)
    } catch (e: ActivityNotFoundException) {
        DeepLinkResult(false, CommandError(0, e.message))
    })

    /** A link from a notification. */
    @JvmStatic
    fun handleLink(link: String?, allowChooser: Boolean, exclusive: Boolean, fromNotification: Boolean) = handleLink(link, allowChooser, exclusive)

    /** The link the app was opened with, while it waits to be followed. */
    var pendingContext: String? = null

    /** Whether a link's server command is under way. */
    var deepLinkState = DeepLinkState.READY
        private set

    fun setDeepLinkState(state: DeepLinkState) {
        deepLinkState = state
    }

    fun handleDeepLink(link: String) {
        pendingContext = null
        handleLink(link, false, false)
    }

    @JvmStatic
    fun handleLink(link: String?) = handleLink(link, false, false)

    @JvmStatic
    fun handleLink(link: String?, allowChooser: Boolean, exclusive: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        MBApplication.mainActivity.startActivity(if (allowChooser) Intent.createChooser(intent, null) else intent)
    }
}
