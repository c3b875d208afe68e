package app.actions

import com.syrino.android.R
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.analytics.ShareAnalyticsEventModel
import com.syrino.android.app.analytics.ShareEvent
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.feed.screens.SavedPostsFragment
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.features.settings.fragments.SettingsNotificationsFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand

import java.io.Serializable

import timber.log.Timber

/**
 * Serializable action whose behaviour is selected by [actionId].
 */
class CallbackDispatcher(@JvmField val actionId: Int) : MNAction, Serializable {

    /**
     * Runs the single step selected by actionId; the only state is that Int, so the Serializable
     * action can be rebuilt and run later with the same result.
     */
    override fun runThrows() {
        // Every id from 0 to 28 has a branch, so only ids outside that range, for example -1 or
        // 29, reach the else branch and open SavedPostsFragment.
        when (actionId) {
            0, 3, 13 -> FullScreenContainerDialog.forceDismissIfShowing()
            // Profile prompt cards: open the current user's profile
            1, 2, 8, 10 -> NavigateToProfile().sendNavigationCommand()
            4 -> ProfileEditFragment.create(ProfileEditScrollTarget.LocationPicker).show()
            5 -> FragmentNavigator.handleBackPressed()
            // These ids are matched so that they do nothing instead of falling through to the else
            // branch and opening saved posts.
            6, 7, 12, 14, 17, 20, 21, 25 -> {
                /* NO OP */
            }
            // Segment prompt cards: edit the network's primary custom field
            9, 11 -> ProfileEditFragment.create(
                ProfileEditScrollTarget.CustomField(Network.current().primaryCustomField.id)
            ).show()
            15 -> Timber.w("Bundle carousel is empty")
            // Ids 16 and 27 share this branch, so both open the app's system settings page.
            16, 27 -> AppUtil.launchAppSettings()
            18 -> LoadingDialog.close()
            // The loading dialog is closed before the toast is shown, so the toast appears with no
            // dialog left open.
            19 -> {
                LoadingDialog.close()
                ToastUtil.showNeutral(R.string.comment_copied)
            }
            // Both the context id and the owning space id come from Network.current(), so the
            // event is tied to whichever network is current when this runs.
            22 -> {
                val model = ShareAnalyticsEventModel(
                    ShareEvent.MEMBERS_EXPLORE_EMPTY_SPACE_INVITE_LINK,
                    objectType = ObjectType.SHARE,
                    contextType = ObjectType.SPACE,
                    contextId = Network.current().id.toString()
                )
                // These properties are set after construction and before logEvent, so they are
                // part of the logged event.
                model.analyticsChannel = "referral link"
                model.owningSpaceId = Network.current().id
                model.logEvent()
            }
            23 -> MBApplication.mainActivity.onBackPressed()
            24 -> DialogUtil.showError()
            26 -> Timber.d("Player has completed initialization")
            28 -> SettingsNotificationsFragment.create().show()
            else -> SavedPostsFragment.create().show()
        }
    }
}
