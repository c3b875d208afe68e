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
        var switchingBundles = false
    }

    val membershipStatus = MembershipStatus()

    @JvmStatic
    fun handleMfa(token: String?, totpSetup: String?, onDone: MNConsumer<Any?>) =
        onDone.accept(if (SignInService.confirmSecondFactor(token)) token else CommandError(401, null))

    @JvmStatic
    fun authorizeSso(credentials: ExternalUserCredentials, title: MNString, url: String, onSuccess: MNAction, onFailure: MNConsumer<CommandError>) {
        ToastUtil.showSuccess(title)
        SignInService.authorizeSso(url)?.let {
            credentials.externalCredentials = it
            onSuccess.run()
        } ?: onFailure.accept(CommandError(401, null))
    }
}
