/*
 * Maps an integer kind to one fixed UI effect: toasts, back navigation, deep-link handling,
 * closing the loading dialog, onboarding completion, analytics events, or launching settings, a
 * browser or a store page. Several kinds repeat an effect: 1, 15 and 23 all press back, 16 and 24
 * both open the profile, and 19 and 25 send the same event. Kinds 6, 9, 10, 11, 13, 14 and 18 do
 * nothing. Any value not listed, including negatives or 29 and above, falls through to
 * ExternalServiceHelper.invite().
 */
package app.events.callbacks

import com.syrino.android.R
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.utils.IntercomUtil
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.presenters.utils.ExternalServiceHelper
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.utils.sendNavigationCommand
import permissions.PermissionCallback
import timber.log.Timber
import java.io.Serializable

/**
 * Runs one of several parameterless UI actions, selected by [kind].
 */
class DispatchAction(val kind: Int): MNAction, Serializable {
    /**
     * Each call evaluates the when once and runs exactly one branch, returning nothing to the
     * caller.
     */
    override fun runThrows() {
        when(kind) {
            // The toast is shown before the back press, so the message appears while the screen
            // goes back.
            0 -> { ToastUtil.showDefault(R.string.live_message_all_failed); FragmentNavigator.handleBackPressed() }
            1 -> FragmentNavigator.handleBackPressed()
            2 -> Timber.d("Default Success Handler Invoked")
            // pendingContext is read once, and when it is null nothing happens.
            3 -> DeepLinkManager.pendingContext?.let { DeepLinkManager.handleDeepLink(it) }
            4 -> LoadingDialog.close()
            5 -> Timber.d("Session Resolution Started")
            6 -> {}
            // Kind 7 logs and starts completion directly, while kind 8 reaches it through
            // beginStrategy with COMPLETION.
            7 -> { Timber.d("Entering Network (Completion)..."); ExternalOnboarding.navigator.beginCompletion() }
            8 -> ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.COMPLETION)
            9 -> {}
            10 -> {}
            11 -> {}
            12 -> AppUtil.launchAppSettings()
            13 -> {}
            14 -> {}
            15 -> FragmentNavigator.handleBackPressed()
            16 -> sendNavigationCommand(NavigateToProfile())
            17 -> {
                // The camera permission result goes to a PermissionCallback built with 9.
                DevicePermissionHandler.handlePermission(
                    PermissionCallback(9),
                    DevicePermissionHandler.Permission.CAMERA
                )
            }
            18 -> {}
            19 -> LegacyAnalytics.sendEvent("clicked member_funnel", "click", "member_funnel", "bundle_buy_crypto_wallet_form_internal_add-wallet-link")
            20 -> LegacyAnalytics.sendEvent("clicked add-wallet link on your-settings", "click", "button", "add-wallet")
            21 -> LegacyAnalytics.sendEvent("clicked disconnect wallet button on your-settings", "click", "button", "disconnect-button")
            // Kind 22 opens the help link in a browser, while kind 26 passes the same link to
            // UrlUtil.handleUrl instead.
            22 -> AppUtil.launchBrowser(AppConfig.getHelpPageLink())
            23 -> FragmentNavigator.handleBackPressed()
            24 -> sendNavigationCommand(NavigateToProfile())
            25 -> LegacyAnalytics.sendEvent("clicked member_funnel", "click", "member_funnel", "bundle_buy_crypto_wallet_form_internal_add-wallet-link")
            26 -> UrlUtil.handleUrl(AppConfig.getHelpPageLink())
            // The Intercom client is presented first, and the loading dialog is closed afterwards.
            27 -> { IntercomUtil.client.present(); LoadingDialog.close() }
            28 -> AppUtil.launchPlayStorePage("us.zoom.videomeetings")
            else -> ExternalServiceHelper.invite()
        }
    }
}
