/*
 * Packs many small UI callbacks into one MNAction. The constructor stores an untyped target and
 * payload plus an integer kind, and runThrows casts both to the types that kind expects before
 * running that branch. Several branches hand work to coroutines launched on a lifecycle or
 * listener scope, so runThrows returns before that work finishes. Other branches change a
 * component model and then call markDirty, notifyDataSetChanged or renderAndPopulate so the change
 * reaches the screen. Kind 5 builds a ButtonResultConsumer with kind 2, which ties the two files
 * together, and any kind outside 0..28 falls to else, which expects a Network and a
 * LegacyMainFragment.
 */
package app.actions3

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.lifecycleScope
import app.callbacks.ErrorCallback
import app.coroutines.QuizLoadCoroutine
import app.events.FlexSpaceJoinCoroutine
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.spaces.features.BaseFeedImpl
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.LegacyMainFragment
import com.syrino.android.extensions.getEstimatedVideoProgressInPercent
import com.syrino.android.extensions.withSpaceId
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.BaseConversationDetailFragment
import com.syrino.android.features.chat.fragments.ConversationListFragment
import com.syrino.android.features.chat.fragments.ConversationMemberFragment
import com.syrino.android.features.chat.fragments.ConversationMuteCoroutine
import com.syrino.android.features.chat.fragments.ConversationOpenCoroutine
import com.syrino.android.features.chat.fragments.LegacyBaseConversationDetailFragment
import com.syrino.android.features.content.composer.component.ComposerComponentModel
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.detail.comments.components.CommentPagerComponent
import com.syrino.android.features.feed.screens.BaseSpaceFeedFragment
import com.syrino.android.features.feed.screens.MemberFeedFragment
import com.syrino.android.features.feed.screens.PostCommentAdapter
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.features.flexspaces.data.pusher.UserJoinedSpaceEventData
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.flexspaces.presenters.network.pusher.events.FlexSpacePusherEventListener
import com.syrino.android.features.media.progress.ProgressBarModel
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkCategoryAdapter
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkCategoryFragment
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkNameFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signin.ExternalSignInFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel
import com.syrino.android.features.payments.screens.ExpiredSubscriptionPopup
import com.syrino.android.features.profile.screens.SearchLocationFragment
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.quiz.viewmodel.QuizViewModel
import com.syrino.android.legacy.BroadcastUtil
import com.syrino.android.models.utils.StringUtil
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.compose.components.avatar.stack.AvatarStackItem
import com.syrino.android.ui.compose.components.avatar.stack.AvatarStackModel
import com.syrino.android.ui.dialogs.BaseContainerDialog
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.views.recycler.SmoothScrollLinearLayoutManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import java.io.Serializable
import timber.log.Timber

/**
 * Runs one of several UI actions, selected by [kind], on [target] with [payload].
 */
class DeferredAction(
    val target: Any,
    val payload: Any,
    val kind: Int
) : MNAction, Serializable {
    /**
     * Casts to generic types such as SnapshotStateList or MNConsumer are checked only against the
     * erased class, so element types are not verified. A wrong plain class throws
     * ClassCastException at the cast, after any calls placed before it in that branch; kind 0
     * shows its toast first.
     */
    override fun runThrows() {
        when (kind) {
            0 -> {
                // Takes a raw resource identifier and runs before the casts below, so the toast
                // appears even if target or payload has the wrong type.
                ToastUtil.showDefault(2131887408)
                val fragment = target as FlexSpaceFragment
                val button = payload as ButtonModel
                // Launches the exit confirmation with the fragment's own confirmationTarget, then
                // resets and hides the button.
                fragment.launchExitConfirmation(fragment.confirmationTarget)
                button.markIdle()
                button.gone()
            }
            1 -> {
                val fragment = target as QuizFragment
                val payloadQuiz = payload as QuizViewModel
                // Marks the button busy synchronously, before the coroutine is scheduled on the
                // fragment's lifecycleScope. That scope is cancelled when the lifecycle is
                // destroyed.
                fragment.buttonComponent.model.markBusy()
                fragment.lifecycleScope.launch {
                    QuizLoadCoroutine(
                        fragment,
                        payloadQuiz
                    ).invoke(this)
                }
            }
            2 -> {
                val listener = target as FlexSpacePusherEventListener
                val eventData = payload as UserJoinedSpaceEventData
                // Launches on the listener's own scope rather than a fragment lifecycle, so the
                // join handling lives as long as that scope does.
                listener.scope.launch { FlexSpaceJoinCoroutine(listener, eventData).invoke(this) }
            }
            3 -> {
                val model = target as ProgressBarModel
                val component = payload as CommentComponent
                val comment = component.model.comment
                // Estimates progress from the comment's last update time and its predicted
                // completion time. toInt truncates the result, so 42.9 becomes 42.
                val progressInPercent =
                    comment.updatedAt.getEstimatedVideoProgressInPercent(comment.predictedCompletionTime)
                model.currentProgress = progressInPercent.toInt()
            }

            4 -> {
                val action = target as MNAction
                val flexSpace = payload as FlexSpace
                Timber.d("Space and User Refresh Complete. Showing Expired Subscription...")
                // Runs the supplied action through safeInvoke, then closes global loading dialogs,
                // then shows the expired-subscription popup for this space.
                MNCallback.safeInvoke(action)
                AppUtil.closeGlobalLoadingDialogs()
                FragmentNavigator.showFragment(ExpiredSubscriptionPopup.create(flexSpace))
            }

            5 -> {
                val handler = target as SubscriptionHandler
                val model = payload as ButtonModel
                // Signs out with the handler and a ButtonResultConsumer of kind 2. When that
                // consumer receives its result, it only calls markBusy(false) on this button.
                App.signOut(handler, ButtonResultConsumer(model, 2))
            }

            6 -> {
                val fragment = target as ExternalNetworkCategoryFragment
                val componentFinal = payload as PlaceholderComponent
                // Replaces the placeholder with the recycler component first, then builds the
                // adapter from the view model's categories and the nothing-selected text resolved
                // against the fragment's view context.
                fragment.replaceBodyComponent(componentFinal, fragment.recyclerComponent)
                val recyclerComponent = fragment.recyclerComponent
                val adapter = ExternalNetworkCategoryAdapter(
                    fragment.viewModel.getCategories(),
                    MNString.fromStringRes(R.string.network_category_nothing_selected)
                        .get(fragment.viewContext),
                    ErrorCallback(fragment, 16),
                    recyclerComponent.recycler
                )
                val model = recyclerComponent.model
                model.adapter = adapter
                // Disables pull-to-refresh and gives the list a vertical layout manager.
                model.swipeToRefreshEnabled = false
                model.layoutManager = SmoothScrollLinearLayoutManager(
                    recyclerComponent.viewContext,
                    androidx.recyclerview.widget.RecyclerView.VERTICAL,
                    1
                )
                // Every model field is assigned before renderAndPopulate, so the render uses the
                // new adapter and layout manager.
                recyclerComponent.renderAndPopulate()
            }

            7 -> {
                val footerModel = target as ExternalOnboardingFooterModel
                val viewModel = payload as ExternalNetworkNameFragmentModel
                // Returns the next button to idle before the view model moves forward.
                footerModel.markNextButtonIdle()
                viewModel.goForward()
            }

            8 -> {
                val items = target as SnapshotStateList<AvatarStackItem>
                val payload = payload as AvatarStackModel
                // Clears the snapshot list and refills it, so observers see every avatar from the
                // payload, each copied with isSelected set to true.
                items.clear()
                items.addAll(payload.avatarItems.map { it.copy(isSelected = true) })
            }

            9 -> {
                val model = target as ExternalSignInFragmentModel
                val inputText = model.emailField.inputText
                val handler = payload as SubscriptionHandler
                // Stores the email only when the field text is a valid address. In every case the
                // keyboard is hidden and the forgot-password strategy begins, so an invalid entry
                // leaves the stored email unchanged.
                if (StringUtil.isValidEmailAddress(inputText.get(handler))) {
                    ExternalOnboarding.userCredentials.email = model.emailField.inputText.get(handler)
                }
                AppUtil.hideKeyboard()
                ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.FORGOT_PASSWORD)
            }

            10 -> {
                val target = target as ExternalSignUpFragmentModel
                val payload = payload as MNAction
                target.submitSignUp(payload)
            }

            11 -> {
                // Kinds 11 and 12 only forward the payload to the consumer. Because of erasure,
                // the cast checks MNConsumer itself but not its type argument.
                val target = target as MNConsumer<LiveSpace>
                val payload = payload as LiveSpace
                target.accept(payload)
            }

            12 -> {
                val target = target as MNConsumer<OwnableSpace>
                val payload = payload as OwnableSpace
                target.accept(payload)
            }

            13 -> {
                val impl = target as BaseFeedImpl
                val activities = payload as List<*>
                // Records the remote last-seen state from the activity list first. It then sends a
                // local feed-update broadcast whose bundle carries parentId as the space id.
                impl.updateRemoteLastSeen(activities)
                val parentId = impl.parentId
                BroadcastUtil.sendLocalBroadcast(
                    "event:data:feed_update",
                    Bundle().withSpaceId(parentId)
                )
            }

            14 -> {
                val fragment = target as BaseConversationDetailFragment
                // Only logs the current mute state. The coroutine below is launched on the title
                // component's lifecycleScope, not on the fragment's.
                if (fragment.conversation.isMuted) {
                    Timber.d("Conversation ${fragment.viewModel.conversationId} is muted...")
                } else {
                    Timber.d("Conversation ${fragment.viewModel.conversationId} is not muted...")
                }
                (payload as TitleComponent).lifecycleScope.launch {
                    ConversationMuteCoroutine(
                        fragment
                    ).invoke(this)
                }
            }

            15 -> {
                val conversation = target as Conversation
                // Logs the mute state, then runs ConversationOpenCoroutine for this conversation
                // on the list fragment's lifecycleScope.
                if (conversation.isMuted) {
                    Timber.d("Conversation ${conversation.id} is muted...")
                } else {
                    Timber.d("Conversation ${conversation.id} is not muted...")
                }
                val fragment = payload as ConversationListFragment
                fragment.lifecycleScope.launch {
                    ConversationOpenCoroutine(
                        fragment,
                        conversation
                    ).invoke(this)
                }
            }

            16 -> {
                val fragment = target as ConversationMemberFragment
                val payload = payload as SearchBarModel
                // Copies the search bar's term into chatStartMembers, then calls toggleGone(true)
                // on the avatar bar's model.
                fragment.chatStartMembers.searchTerm = payload.searchTerm
                fragment.avatarBarComponent.model.toggleGone(true)
            }

            17 -> {
                val fragment = target as LegacyBaseConversationDetailFragment
                // notifyDataSetChanged runs before the scroll, so the scroll target is computed
                // after the adapter is told its data changed. The offset is read from the shared
                // IntRef when this runs, not when the action was built.
                fragment.adapter.notifyDataSetChanged()
                val ref = payload as Ref.IntRef
                fragment.layoutManager.scrollToPositionWithOffset(
                    fragment.adapter.firstDataItemIndex,
                    ref.element
                )
            }

            18 -> {
                val fragment = target as BaseSpaceFeedFragment
                val action = payload as MNAction
                // Reapplies the theme from primarySpaceContext to the title and header and marks
                // all three models dirty. Only then does the payload action run directly through
                // run.
                fragment.titleComponent.model.setThemeContext(fragment.primarySpaceContext).markDirty()
                fragment.headerComponent.model.setColorFromThemeHeader(fragment.primarySpaceContext.theme).markDirty()
                fragment.feedComponent.model.markDirty()
                action.run()
            }

            19 -> {
                val fragment = target as MemberFeedFragment
                // Sets a new empty-state component and alignment, calls refreshEmptyState, and
                // then runs the payload action.
                fragment.feedComponent.model.emptyStateComponent =
                    fragment.onCreateEmptyFeedComponent()
                fragment.feedComponent.model.emptyStateAlignment =
                    fragment.emptySpaceAlignment
                fragment.feedComponent.refreshEmptyState()
                val action = payload as MNAction
                action.run()
            }

            20 -> {
                (target as PostDetailFragment).reloadPost()
                // Calls reloadPost first. The payload action then goes through safeInvoke, whereas
                // kinds 18 and 19 call run directly.
                MNCallback.safeInvoke(payload as MNAction)
            }

            21 -> {
                val fragment = target as PostDetailFragment
                val comment = payload as Comment
                fragment.handleComment(comment)
            }

            22 -> {
                val component = target as CommentPagerComponent
                val adapter = payload as PostCommentAdapter
                // Resets the pager's state with markIdle before the adapter rebinds its items.
                component.model.markIdle()
                adapter.notifyDataSetChanged()
            }

            23 -> {
                val adapter = target as PostCommentAdapter
                val component = payload as CommentComponent
                // Gives the comment the touch handler of the adapter's fragment, then marks the
                // comment dirty so the change is redrawn.
                component.model.onActionBarClickHandler = adapter.fragment.touchHandler
                component.model.markDirty()
            }

            24 -> {
                val model = target as ComposerComponentModel
                val fragment = payload as PostFragment
                // The toast appears only when the draft already has an uploaded video asset, while
                // markDirty runs in both cases.
                if (model.draftPost.hasUploadedVideoAsset) {
                    ToastUtil.showDefault(fragment.resolveString(R.string.post_video_still_processing_error))
                }
                model.markDirty()
            }

            25 -> {
                val fragment = target as SearchLocationFragment
                val payload = payload as SearchBarModel
                val searchTerm = payload.searchTerm
                val loader = fragment.locationLoader
                // Clears the loader before setting the new term, so rows from the previous term
                // are dropped, then tells the adapter to rebind.
                loader.clear()
                loader.searchTerm = searchTerm
                fragment.componentAdapter.notifyDataSetChanged()
            }

            26 -> {
                val dialog = target as BaseContainerDialog
                val action = payload as MNAction
                // Hands the dialog and the action to the static dismissWithAction.
                BaseContainerDialog.dismissWithAction(dialog, action)
            }

            27 -> {
                val dialog = target as MBDialog
                val fragment = payload as MBFragment
                // Pops the dialog back to the fragment recorded as the payload fragment's
                // parentTag.
                val popTo = fragment.parentTag
                dialog.popToFragment(popTo)
            }

            28 -> {
                val fragment = target as MBFragment
                val payload = payload as Intent
                // Passes the Intent to the fragment's onUpdateFragmentView.
                fragment.onUpdateFragmentView(payload)
            }

            else -> {
                val network = target as Network
                val payload = payload as LegacyMainFragment
                // Starts a fetch, passing the fragment, only when the welcome checklist is empty.
                // A non-empty checklist is left as it is.
                if (network.welcomeChecklist.isEmpty()) {
                    network.welcomeChecklist.triggerFetch(payload)
                }
            }
        }
    }
}
