package app.dispatch

import android.content.DialogInterface
import app.actions.InvokableAction
import app.coursework.actions.TaskRunnable
import app.dialogs.DialogCallback
import app.listeners.DismissListenerAdapter
import app.posts.PostRefreshCallback
import app.pusher.ListenerCoroutine
import app.quiz.SmallDialogRowSelectHandler
import app.ui.lambdas.LambdaDispatcher
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNResult
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.VideoStatus
import com.syrino.android.extensions.alterPaddingRes
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.visible
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.components.polls.PollComposite
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.feed.navigation.PostNavigationBuilder
import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment
import com.syrino.android.features.network.presenters.network.pusher.events.NetworkPusherEventListener
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkListSendingFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalNonpaidPlanBuyFragment
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.features.profile.models.preview.ProfilePreviewDialogModel
import com.syrino.android.features.profile.viewmodels.ProfileFragmentModel
import com.syrino.android.features.quiz.screens.QuizFinishCoroutine
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.ui.components.CollapsibleContainerComponent
import com.syrino.android.ui.components.ImageBoxComponent
import com.syrino.android.ui.components.ImageComponent
import com.syrino.android.ui.components.LegacyEditComponent
import com.syrino.android.ui.components.TruncatableHtmlComposite
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.ui.views.IconWithTextView
import java.io.Serializable
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Runs one of several small UI actions on [target], selected by [kind].
 */
class SwitchAction(@JvmField val target: Any, @JvmField val kind: Int) : MNAction, Serializable {
    /**
     * Every branch casts target with Kotlin's as, so target must have the type that its kind
     * expects; for example, kind 0 with a Comment target throws ClassCastException before any UI
     * work starts.
     */
    override fun runThrows() {
        // The when checks kind against the constants 0 through 28, and any other value, including
        // a negative one, falls to the else branch.
        when (kind) {
            0 -> {
                (target as VideoStatus).markComplete()
            }

            1 -> {
                (target as TaskRunnable).run()
            }

            2 -> {
                // The cast is to a nullable type, so a null target gets past it. The possibly null
                // result and the fallback value true go to safeInvoke, and the Boolean it returns
                // decides whether the billing upgrade screen opens.
                val isInNetwork = target as MNResult?
                if (MNCallback.safeInvoke<Boolean>(isInNetwork, true)) {
                    WebUiNavigator.inNetwork().settingsBillingUpgrade().show()
                }
            }

            3 -> {
                Timber.d("More Menu on the Comment Selected...")
                // A single builder collects both the profile options and the report options, and
                // the dialog shows only after both sets are added.
                val builder = SmallDialogBuilder()
                val comment = target as Comment
                val person = Person.create(comment.creator)
                val callback = DialogCallback(19)
                DialogUtil.addProfileOptions(person, builder, callback)
                // The report entries are keyed by the comment id and carry a fixed "Comment"
                // label, while the profile entries come from the comment creator wrapped as a
                // Person.
                DialogUtil.addReportOptions(builder, person, comment.id, "Comment")
                builder.show()
            }

            4 -> {
                // The subscription handler is read from the navigator each time this branch runs,
                // so the event gets whatever handler is current at that moment.
                val subscriptionHandler = FragmentNavigator.subscriptionHandler
                val event = target as Event
                event.addToCalendar(subscriptionHandler)
            }

            5 -> {
                ((target as ViewComponent).wrappedView as IconWithTextView).hideSpinner()
            }

            6 -> {
                val composite = target as EventInfoComposite
                // The model is signalled first, so the repopulated view reads the state after the
                // change.
                composite.model.signalStateChanged()
                composite.onPopulateView()
            }

            7 -> {
                (target as YourProfileFragmentModel).supplementalDataState =
                    SupplementalDataState.Success
            }

            8 -> {
                val component = target as CollapsibleContainerComponent
                component.reRenderHeader()

                // The expansion event is signalled only when an expand or collapse animation is
                // pending, while the header is re-rendered every time.
                if (component.model.pendingExpandCollapseAnimation) {
                    component.model.signalExpansionEvent()
                }

                // The delayed transition starts before the padding and visibility changes below,
                // so those changes are animated with a fade inside the expanded container.
                TransitionManager.beginDelayedTransition(
                    component.binding.expandedContainer,
                    Fade()
                )
                // Dimension resource ids for the vertical padding in expanded and collapsed state
                val paddingRes = if (component.model.isExpanded) 2131166217 else 2131166140
                // Top and bottom get the same dimension, so the vertical padding stays symmetric
                // in both states.
                component.rootView.alterPaddingRes(top = paddingRes, bottom = paddingRes)

                val expandedContainer = component.binding.expandedContainer
                val isExpanded = component.model.isExpanded
                // The visibility of the container follows the same isExpanded flag that chose the
                // padding, so the two stay consistent.
                expandedContainer.visible(isExpanded)
            }

            9 -> {
                ((target as ImageBoxComponent).binding()).root.gone()
            }

            10 -> {
                val component = target as ImageComponent
                val listener = component.listener
                // If no listener is set, this branch does nothing.
                if (listener != null) {
                    listener.accept(component)
                }
            }

            11 -> {
                val component = target as LegacyEditComponent
                // Focus and the click listener run only when events are not suspended and the
                // model is enabled. If either check fails, the branch has no effect.
                if (!component.model.areEventsSuspended() && component.model.isEnabled) {
                    component.requestFocus()
                    component.invokeClickListener(false)
                }
            }

            12 -> {
                // The dispatcher is handed to runOnUiThread instead of being run inline, so the
                // composite work is scheduled on the UI thread.
                AppUtil.runOnUiThread(
                    LambdaDispatcher(
                        target as TruncatableHtmlComposite,
                        2
                    )
                )
            }

            13 -> {
                (target as PollComposite).pollComponent.model.markIdle()
                // The loading dialog is closed through a static call after the poll model is
                // marked idle.
                LoadingDialog.close()
            }

            14 -> {
                (target as ProfilePreviewDialogModel).supplementalDataState = SupplementalDataState.Success
            }
            15 -> {
                (target as InvokableAction).invoke()
            }
            16 -> {
                (target as ProfileFragmentModel).supplementalDataState = SupplementalDataState.Success
            }
            17 -> {
                val builder = target as PostNavigationBuilder
                // There are three outcomes. A post that is not a course item opens directly. A
                // course item opens directly when its owning space is valid and no refresh is
                // forced. Otherwise the space is refreshed first.
                if (builder.post.isNotCourseItem()) {
                    builder.openPost()
                } else {
                    val owningSpace = OwnableSpace.get(builder.post.owningSpaceId)
                    // For example, a valid space with forceRefresh set to true still goes to the
                    // refresh path.
                    if (owningSpace.isValid && !builder.forceRefresh) {
                        builder.openCourseItem()
                    } else {
                        // Both refresh callbacks wrap the same builder, one with selector 1 and
                        // the other with selector 2, so the builder is carried into whichever
                        // callback the refresh calls.
                        OwnableSpace.refresh(
                            FragmentNavigator.currentFragment,
                            builder.post.owningSpaceId,
                            PostRefreshCallback(builder, 1),
                            PostRefreshCallback(builder, 2)
                        )
                    }
                }
            }
            18 -> {
                // The card object itself is passed to the feed for removal.
                Feed.removeCard(target as FeedCard)
            }
            19 -> {
                val component = target as EditComponent
                // Unlike kind 11, the click is signalled even when events are suspended or the
                // model is disabled; only the focus request is conditional.
                if (!component.model.areEventsSuspended() && component.model.isEnabled) {
                    component.onFocusRequested()
                }

                component.model.signalClick()
            }
            20 -> {
                (target as FlexSpaceCollectionFragment).recyclerComponent.toggleRecyclerRefreshing(false)
            }
            21 -> {
                val listener = target as NetworkPusherEventListener
                // The coroutine runs in the listener's own scope, so its lifetime is tied to that
                // scope and not to this action.
                listener.scope.launch(block = ListenerCoroutine(listener, null))
            }
            22 -> {
                (target as SmallDialogRowSelectHandler).run()
            }
            23 -> {
                (target as SwitchAction).run()
            }
            // A nested SwitchAction is run, so one action can wrap another.
            24 -> {
                val fragment = target as QuizFragment
                Timber.d("Quiz Finished!")
                // The submit button is marked busy before the finishing coroutine starts. The
                // coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
                // fragment's lifecycle is destroyed.
                fragment.submitButton.model.markBusy()
                fragment.lifecycleScope.launch(block = QuizFinishCoroutine(fragment, null))
            }
            25 -> {
                val component = target as SearchBarComponent
                // skipNextTrigger is a one-shot flag. If it is true, the first call clears it
                // without triggering, and the next call triggers normally.
                if (component.skipNextTrigger) {
                    component.skipNextTrigger = false
                } else {
                    component.trigger()
                }
            }
            26 -> {
                (target as BaseExternalOnboardingComponentFragmentModel).beginStrategy(
                    ExternalOnboardingStrategy.MEMBERSHIP_STATUS
                )
            }
            27 -> {
                // getInstance can return null, and in that case the safe call means no dismiss
                // listener is registered.
                val instance = FullScreenContainerDialog.getInstance()
                instance?.addOnDismissListener(
                    DismissListenerAdapter(
                        target as Function1<DialogInterface?, Unit?>?,
                        3
                    )
                )
            }
            28 -> {
                (target as ExternalNetworkListSendingFragmentModel).sendComplete.value = true
            }
            else -> {
                // Every kind outside 0 through 28 lands here, so the target must be an
                // ExternalNonpaidPlanBuyFragment.
                val component = (target as ExternalNonpaidPlanBuyFragment).spinnerComponent
                component.model.transition()
            }
        }
    }
}
