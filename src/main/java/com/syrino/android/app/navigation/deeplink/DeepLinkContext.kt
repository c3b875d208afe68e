package com.syrino.android.app.navigation.deeplink

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.InviteData

/** A link being followed: the invite token it carries, the invite loaded for it, and who hears how it went. */
class DeepLinkContext(var inviteToken: String?, private val onResult: MNConsumer<in DeepLinkResult>) {
    var inviteData: InviteData? = null

    fun clearInviteToken() {
        inviteToken = null
    }

    fun signalSuccess() = onResult.accept(DeepLinkResult(true))
}
