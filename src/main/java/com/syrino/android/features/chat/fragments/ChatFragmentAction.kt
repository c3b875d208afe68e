/*
 * Runs exactly one UI or app-level side effect chosen by the integer actionId whenever runThrows
 * is called, so a single Serializable MNAction class can stand in for many callbacks. Nothing is
 * stored but actionId; each branch reads app-wide singletons such as FragmentNavigator, User,
 * Network and LoadingDialog at the moment it runs. Some branches build further instances of this
 * class as callbacks: id 13 gives the checklist-complete dialog an instance with id 12, and id 19
 * gives the billing launch an instance with id 21, which closes the loading dialog id 19 opened.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.search.SearchResults
import com.syrino.android.features.search.screens.SearchFragment
import com.syrino.android.features.welcomechecklist.views.dialogs.WelcomeChecklistCompleteDialog
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistFragment
import com.syrino.android.models.global.CoachmarksModel
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.LoadingDialog
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.Serializable

/**
 * Because actionId is fixed at construction, one instance performs the same branch every time it
 * runs, and Serializable lets it be written out along with whatever object holds it.
 */
class ChatFragmentAction(
    val actionId: Int
) : MNAction, Serializable
{
    override fun runThrows() {
        // Ids 0, 5 and 15, and any id not listed (including negatives and anything above 28),
        // reach an empty branch, so an unknown id does nothing instead of throwing.
        when(actionId) {
            0 -> {}
            1 -> AppUtil.showKeyboard()
            2 -> FragmentNavigator.handleBackPressed()
            3 -> {
                // The navigator is read once so beginLaunch and beginStrategy act on the same
                // instance, with the launch begun before the INTERNAL_GATES strategy is chosen.
                val navigator = InternalOnboarding.navigator
                navigator.beginLaunch()
                navigator.beginStrategy(InternalOnboardingStrategy.INTERNAL_GATES)
            }
            4 -> BaseCompositeComponent.isActive = true
            5 -> {}
            6 -> {
                Timber.d("Back Handler Callback Invoked. Continuing Navigation...")
                FragmentNavigator.continueNavigation()
            }
            7 -> {
                // Back is pressed only while the welcome checklist is the shown fragment, so
                // running this elsewhere never pops an unrelated screen; id 12 does the same.
                if (FragmentNavigator.isShowingFragment(WelcomeChecklistFragment::class.java)) {
                    FragmentNavigator.handleBackPressed()
                }
            }
            8 -> CoachmarksModel.markCoachmarkShown("pref_bottom_bar_post_tab_pulse")
            9 -> MBApplication.getMainActivity().openDrawer(false)
            10 -> CoachmarksModel.markCoachmarkShown("pref_bottom_bar_profile_tab_pulse")
            11 -> {
                // The guard stops a second SearchFragment from opening on top of one that is
                // already current; the new one is scoped to the current space's id.
                if(FragmentNavigator.currentFragment !is SearchFragment) {
                    SearchFragment.create(Spaces.getCurrentSpace().value.id).show()
                }
            }
            12 -> {
                if (FragmentNavigator.isShowingFragment(WelcomeChecklistFragment::class.java)) {
                    FragmentNavigator.handleBackPressed()
                }
            }
            13 -> {
                // No completion dialog is opened while any full-screen container dialog is up; the
                // one created gets ChatFragmentAction(12) as its action, which only goes back if
                // the checklist is still showing.
                if (!FullScreenContainerDialog.isShowing()) {
                    WelcomeChecklistCompleteDialog.create(ChatFragmentAction(12)).show()
                }
            }
            14 -> SearchResults.clear()
            15 -> {}
            16 -> Conversations.refresh()
            17 -> {
                // Network.current() is read twice, once as a string id and once as the raw id, for
                // the two id arguments.
                LegacyAnalytics.sendSharedEvent(
                    "shared from invite accepted popup",
                    "create",
                    "space",
                    Network.current().id.toString(),
                    "referral link", Network.current().id)
            }
            18 -> {
                // An empty action is passed so nothing further runs once purchases are launched.
                PaymentController.launchPurchases(RxUtil.getEmptyAction())
            }
            19 -> {
                // Past-due Apple subscriptions open the manage link in a browser with no loading
                // dialog; otherwise a dark loading dialog is shown, and the ChatFragmentAction(21)
                // passed to launchBillingInfo closes it when that action runs.
                if (User.current().isPastDueSubscriptionApple) {
                    AppUtil.launchBrowser(AppConfig.getSubscriptionAppleManageLink())
                } else {
                    LoadingDialog.showDark()
                    PaymentController.launchBillingInfo(ChatFragmentAction(21))
                }
            }
            20 -> FragmentNavigator.showFragment(MigrationAuthorizationPopup.create())
            21 -> LoadingDialog.close()
            22 -> {
                // The refresh runs in a coroutine on the application scope, so runThrows returns
                // at once without waiting for it.
                MBApplication.getScope().launch {
                    User.current().refresh()
                }
                Timber.d("Successfully updated user Private Chat settings.")
            }
            // Ids 23 to 26 and 28 each only go back, like id 2.
            23 -> FragmentNavigator.handleBackPressed()
            24 -> FragmentNavigator.handleBackPressed()
            25 -> FragmentNavigator.handleBackPressed()
            26 -> FragmentNavigator.handleBackPressed()
            27 -> {
                // The toast is shown before going back, so it is queued while the current screen
                // is still in place.
                ToastUtil.showDefault(2131888304)
                FragmentNavigator.handleBackPressed()
            }
            28 -> FragmentNavigator.handleBackPressed()
            else -> {}
        }
    }
}
