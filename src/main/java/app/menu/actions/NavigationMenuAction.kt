/*
 * Maps an integer step to a single navigation or settings effect when the action runs. Steps 0, 1
 * and 3 all open the notification settings fragment, and several steps pop the back stack. Steps
 * 16 to 20 hand control to the external onboarding navigator with a chosen strategy. Step 18 picks
 * a sign-up strategy from the current network's feature flag, access gate and joinability. Any
 * step not listed, including negative values, presses back.
 */
package app.menu.actions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.events.screens.EventsFragment
import com.syrino.android.features.notifications.NotificationManager
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.settings.fragments.SettingsChatFragment
import com.syrino.android.features.settings.fragments.SettingsNotificationsFragment
import com.syrino.android.ui.dialogs.LoadingDialog
import timber.log.Timber
import java.io.Serializable

class NavigationMenuAction(
    val step: Int
) : MNAction, Serializable
{
    override fun runThrows()
    {
        when (step)
        {
            0 -> SettingsNotificationsFragment.create().show()
            1 -> SettingsNotificationsFragment.create().show()
            // Goes through AppUtil.launchNotificationSettings instead of the in-app settings
            // fragment used by steps 0, 1 and 3.
            2 -> AppUtil.launchNotificationSettings()
            3 -> SettingsNotificationsFragment.create().show()
            4 ->
            {
                Timber.d("All Events Selected")

                EventsFragment.create().show()
            }
            // Empty branches like this one still matter: without them the step would fall to the
            // else branch and press back.
            5 -> {}
            6 -> {}
            7 -> {}
            8 -> {}
            9 -> {}
            10 ->
            {
                // Steps 10 and 12 act the same as the else branch.
                FragmentNavigator.handleBackPressed()
            }
            11 -> {}
            12 ->
            {
                FragmentNavigator.handleBackPressed()
            }
            13 ->
            {
                Timber.d("New Avatar Saved to Server!")
                // Closes the loading dialog before leaving the screen.
                LoadingDialog.close()
                FragmentNavigator.handleBackPressed()
            }
            14 ->
            {
                Timber.d("Successfully refreshed current user.")
            }
            15 ->
            {
                NotificationManager.broadcastNotificationUpdate()
                // Broadcasts the update before closing the loading dialog.
                LoadingDialog.close()
            }
            16 -> FragmentNavigator.popToProfileFragment()
            17 -> ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.PLAN_MODIFICATION)
            18 ->
            {
                // Both flags are set before any strategy starts, so they are in place whichever
                // strategy is begun below.
                ExternalOnboarding.userCredentials.directJoin = false
                AppSession.membershipStatus.switchingBundles = true

                val network = Network.intermediate(true)
                when
                {
                    // Without the PRIVACY_BREAKDOWN flag, the gate and joinability are not checked
                    // and PAID_SIGN_UP is used.
                    network.isFeatureFlagEnabled(TransitionalFeatureFlag.PRIVACY_BREAKDOWN) ->
                        when
                        {
                            // The four cases cover every pair of isAccessGated and isJoinable, so
                            // one strategy always begins. For example, a gated network that is not
                            // joinable gets ACCESSGATED_NONJOINABLE_SIGN_UP. All four start at
                            // PLAN_SELECTION.
                            network.isAccessGated && network.isJoinable ->
                                ExternalOnboarding.navigator.beginStrategy(
                                    ExternalOnboardingStrategy.ACCESSGATED_JOINABLE_SIGN_UP,
                                    ExternalOnboardingScreen.PLAN_SELECTION
                                )
                            network.isAccessGated && !network.isJoinable ->
                                ExternalOnboarding.navigator.beginStrategy(
                                    ExternalOnboardingStrategy.ACCESSGATED_NONJOINABLE_SIGN_UP,
                                    ExternalOnboardingScreen.PLAN_SELECTION
                                )
                            !network.isAccessGated && network.isJoinable ->
                                ExternalOnboarding.navigator.beginStrategy(
                                    ExternalOnboardingStrategy.NONACCESSGATED_JOINABLE_SIGN_UP,
                                    ExternalOnboardingScreen.PLAN_SELECTION
                                )
                            !network.isAccessGated && !network.isJoinable ->
                                ExternalOnboarding.navigator.beginStrategy(
                                    ExternalOnboardingStrategy.NONACCESSGATED_NONJOINABLE_SIGN_UP,
                                    ExternalOnboardingScreen.PLAN_SELECTION
                                )
                        }
                    else -> ExternalOnboarding.navigator.beginStrategy(
                        ExternalOnboardingStrategy.PAID_SIGN_UP,
                        ExternalOnboardingScreen.PLAN_SELECTION
                    )
                }
            }
            19 -> ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.ACCOUNT_MANAGEMENT)
            20 -> ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.EXTERNAL_GATES)
            21 -> {}
            22 -> {}
            23 -> {}
            24 -> {}
            25 -> {}
            26 ->
            {
                AppUtil.showKeyboard()
            }
            27 -> {}
            // Builds SettingsChatFragment with its constructor, unlike the create() factories used
            // by the other settings steps.
            28 -> SettingsChatFragment().show()
            else ->
            {
                FragmentNavigator.handleBackPressed()
            }
        }
    }

    private fun noOp() {}
}
