package com.syrino.android.app.managers

import app.auth.SignInContext
import app.dispatch2.DispatchingConsumer
import app.events.callbacks.DispatchAction
import app.listeners.ErrorActionConsumer
import app.listeners.ForwardingConsumer
import com.syrino.android.data.json.UserData

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.ListData
import com.syrino.android.data.models.User
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingContainerFragment
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.stubs.SignInService
import com.syrino.android.ui.screens.ErrorFragment

/** The app's session: signing in on start, and signing out. */
object App {
    fun boot(handler: SubscriptionHandler, onBooted: MNConsumer<Boolean>) {
        val account = SignInService.account ?: return showSignedOut().also { onBooted.accept(false) }
        val failed = ErrorActionConsumer(13) { onBooted.accept(false) }
        DispatchAction(5).run()
        Api.call(handler, "POST", "/sessions", mapOf("email" to account), UserData::class.java, DispatchingConsumer(SignInContext { token, _ ->
            Api.token = token
            Api.call(handler, "GET", "/me", null, User::class.java, MNConsumer<User> { user ->
                User.signedIn = user
                Api.call(handler, "GET", "/networks/current", null, Network::class.java, MNConsumer<Network> { network ->
                    Network.selected = network
                    onBooted.accept(true)
                    DeepLinkManager.followInstallLink()
                    DispatchAction(3).run()
                }, failed)
            }, failed)
        }, failed, 5), DispatchingConsumer(MNConsumer<AppSessionResult> { failed.accept(it.originalError) }, ExternalOnboarding.userCredentials, 4))
    }

    @JvmStatic
    fun switchToNetwork(caller: Any?, networkId: Long, onSwitched: MNConsumer<Any?>) {
        val handler = caller as? SubscriptionHandler
        val failed = ErrorActionConsumer(8) { onSwitched.accept(false) }
        Api.call(handler, "PATCH", "/users/${User.current().id}", mapOf("network_id" to networkId), User::class.java, MNConsumer<User> {
            Api.call(handler, "GET", "/networks/current", null, Network::class.java, MNConsumer<Network> { network ->
                Network.selected = network
                onSwitched.accept(true)
            }, failed)
        }, failed)
    }

    @JvmStatic
    fun reboot(handler: SubscriptionHandler, onBooted: MNConsumer<Boolean>) = boot(handler, onBooted)

    @JvmStatic
    fun signOut(handler: SubscriptionHandler?, onSignedOut: MNConsumer<Any>) {
        Api.call(handler, "DELETE", "/sessions/current", null, JsonObject::class.java, MNConsumer<JsonObject> {
            SignInService.signOut()
            Api.token = null
            User.signedIn = null
            Network.selected = null
            showSignedOut()
            onSignedOut.accept(it)
        }, ForwardingConsumer(26, onSignedOut as MNConsumer<Any?>))
    }

    @JvmStatic
    fun continueBoot(handler: SubscriptionHandler, onDone: MNConsumer<in Boolean>) {
        val signedIn = MNConsumer<Boolean> { booted ->
            if (!booted) ExternalOnboarding.navigator.beginLaunch()
            else MBApplication.mainActivity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, MainFragment(), MainFragment.TAG).commitNow()
            onDone.accept(booted)
        }
        if (SignInService.account == null) signedIn.accept(false) else boot(handler, signedIn)
    }

    @JvmStatic
    fun finishBoot(handler: SubscriptionHandler?, onDone: MNConsumer<in Boolean>) {
        val version = MBApplication.context.run { packageManager.getPackageInfo(packageName, 0).longVersionCode }
        Api.call(handler, "GET", "/unsupported_versions?version_code=$version", null, object : TypeToken<ListData<JsonObject>>() {}.type,
            MNConsumer<ListData<JsonObject>> { unsupported ->
                if (unsupported.isNotEmpty()) ErrorFragment.create(MNString.fromStringRes(R.string.update_required), ErrorFragment.ResolutionAction.FORCE_UPGRADE).show()
                onDone.accept(unsupported.isNotEmpty())
            }, MNConsumer<CommandError> { onDone.accept(false) })
    }

    private fun showSignedOut() = FragmentNavigator.showRoot(ExternalOnboardingContainerFragment())
}
