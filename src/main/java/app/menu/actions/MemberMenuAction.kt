/*
 * Drives a mute-member flow as a chain of steps, where each step builds the next MemberMenuAction.
 * Step 0 shows a confirm dialog whose mute button carries step 1. Step 1 sends the blacklist
 * request with step 2 as its follow-up. Step 2 closes the loading dialog, marks every feed stale
 * and shows a toast. Steps 3 and 4 open the person's profile or a pair conversation, and any other
 * step shows the member feed.
 */
package app.menu.actions

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.screens.MemberFeedFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.utils.sendNavigationCommand
import timber.log.Timber
import java.io.Serializable

class MemberMenuAction(
    val person: Person,
    val step: Int
) : MNAction, Serializable
{
    override fun runThrows()
    {
        when (step)
        {
            0 ->
            {
                // Closes any loading dialog still open before either dialog below is shown.
                LoadingDialog.close()
                val alreadyBlacklisted = User.current().hasBlacklistedMember(person.id)

                when
                {
                    // If the member is already blacklisted, the dialog reports the mute as done
                    // instead of asking again.
                    alreadyBlacklisted ->
                        SmallDialogBuilder().apply {
                            withTitle(MNString.fromStringRes(R.string.mute_person_success, person.fullName))
                            withSubtitle(R.string.mute_person_confirm)
                            withGutter(ActionWithTitle(R.string.mute_person_undo))
                            show()
                        }
                    else ->
                        SmallDialogBuilder().apply {
                            withTitle(R.string.mute_person_confirm)
                            withSubtitle(MNString.fromStringRes(R.string.mute_person_paragraph, person.fullName))
                            withGutters(
                                ActionWithTitle(R.string.cancel),
                                ActionWithTitle(R.string.mute_person, MemberMenuAction(person, 1))
                            )
                            show()
                        }
                }
            }
            1 ->
            {
                LoadingDialog.showDark()
                // The dark loading dialog shown just above stays up until step 2 closes it.
                NetworkPresenter.blacklistMember(
                    FragmentNavigator.subscriptionHandler,
                    person.id,
                    MemberMenuAction(person, 2),
                    DialogCallback(2)
                )
            }
            2 ->
            {
                // Reached as the follow-up action passed to blacklistMember in step 1.
                LoadingDialog.close()
                Feed.markAllStale()
                ToastUtil.showNeutral(MNString.fromStringRes(R.string.mute_person_snack, person.fullName))
            }
            // Steps from 3 on make no network call. A step not matched here, including a negative
            // one, opens the member feed.
            3 -> sendNavigationCommand(NavigateToProfile(person.id))
            4 ->
            {
                Timber.d("Chat Selected")
                PairConversationDetailFragment.launchForMember(person)
            }
            else -> MemberFeedFragment.create(person).show()
        }
    }
}
