package com.syrino.android.app.managers

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.stubs.SignInService

object AppSession {
    class MembershipStatus {
        /** The member is moving to another bundle of the network. */
        var switchingBundles = false
    }

    val membershipStatus = MembershipStatus()

    /** The sign-in of [token] needs its second factor: [onDone] gets the token once confirmed, else an error. */
    @JvmStatic
    fun handleMfa(token: String?, totpSetup: String?, onDone: MNConsumer<Any?>) =
        onDone.accept(if (SignInService.confirmSecondFactor(token)) token else CommandError(401, null))

    /** Signs in at the network's single sign-on [url]; its credential goes into [credentials]. */
    @JvmStatic
    fun authorizeSso(credentials: ExternalUserCredentials, title: MNString, url: String, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) {
        ToastUtil.showSuccess(title)
        SignInService.authorizeSso(url)?.let {
            credentials.externalCredentials = it
            onSuccess.run()
        } ?: onFailure.accept(CommandError(401, null))
    }
}
