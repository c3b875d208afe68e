/*
 * Runs one of 30 small bodies, picked by index, each of which casts the stored target to the type
 * that branch expects. Most branches return a value: a view binding attached to a component's
 * existing root view, a view-model factory built from a fragment's arguments or scope, or a new
 * component. The rest run side effects and return Unit: logging analytics, dismissing dialogs,
 * clearing search text, or applying realtime data to cards in Feed. If the target's type does not
 * match the index, the cast throws ClassCastException. Any index outside 0–28, negatives included,
 * falls through to the camera binding.
 */
package app.ui.lambdas

import android.view.View
import androidx.compose.foundation.text.input.clearText
import androidx.lifecycle.lifecycleScope
import app.menu.actions.DispatchFunction0
import com.syrino.android.R
import com.syrino.android.app.analytics.ClickAnalyticsEventModel
import com.syrino.android.app.analytics.ClickEvent
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.callbacks.MNDelayed
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.app.managers.Config
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.VideoThumbnailCapturedData
import com.syrino.android.data.json.VideoTranscodingFinishedData
import com.syrino.android.data.models.User
import com.syrino.android.databinding.ComponentAvatarHeaderBinding
import com.syrino.android.databinding.ComponentButtonBinding
import com.syrino.android.databinding.ComponentCameraBinding
import com.syrino.android.databinding.ComponentContainerBinding
import com.syrino.android.databinding.ComponentDynamicTitleHeaderBinding
import com.syrino.android.databinding.ComponentEditBinding
import com.syrino.android.databinding.ComponentFrameBinding
import com.syrino.android.databinding.ComponentPollPercentageLayoutBinding
import com.syrino.android.databinding.ComponentQuizAnswerBinding
import com.syrino.android.databinding.ComponentSplitContainerBinding
import com.syrino.android.databinding.ComponentSplitContainerVerticalBinding
import com.syrino.android.databinding.ComponentToastBinding
import com.syrino.android.databinding.ComponentTooltipBinding
import com.syrino.android.databinding.ComponentUnimplementedBinding
import com.syrino.android.extensions.empty
import com.syrino.android.extensions.isNull
import com.syrino.android.extensions.updateDimensionsRes
import com.syrino.android.features.camera.components.CameraComponent
import com.syrino.android.features.course.models.TableOfContentsFragmentViewModel
import com.syrino.android.features.course.screens.TableOfContentsComposeFragment
import com.syrino.android.features.course.services.CourseProgressServiceImpl
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.customfields.screens.CustomFieldsDrilldownFragment
import com.syrino.android.features.customfields.viewmodels.CustomFieldsDrilldownFragmentModel
import com.syrino.android.features.feed.components.polls.PollPercentageComponent
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.FeedInstance
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.location.screens.LocationDrilldownFragment
import com.syrino.android.features.mfa.data.MFASetupPayload
import com.syrino.android.features.mfa.fragments.MFASetupIntroductionFragment
import com.syrino.android.features.mfa.fragments.MFASetupRequiredFragment
import com.syrino.android.features.mfa.viewmodels.MFASetupIntroductionFragmentModel
import com.syrino.android.features.profile.models.preview.ProfilePreviewDialogModel
import com.syrino.android.features.profile.screens.preview.ProfilePreviewDialog
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import com.syrino.android.features.quiz.components.QuizAnswerComponent
import com.syrino.android.features.quiz.components.QuizResultsItemComponent
import com.syrino.android.features.reactions.data.UpdatedReactionsData
import com.syrino.android.features.reactions.events.PostReactionsChangedEvent
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.ToastComponent
import com.syrino.android.ui.components.TooltipComponent
import com.syrino.android.ui.components.TruncatableHtmlComposite
import com.syrino.android.ui.components.UnimplementedComponent
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.containers.FrameComponent
import com.syrino.android.ui.components.containers.HorizontalSplitContainerComponent
import com.syrino.android.ui.components.containers.VerticalSplitContainerComponent
import com.syrino.android.ui.components.containers.phasedcontainer.PhasedContainerComponent
import com.syrino.android.ui.components.headers.AvatarHeaderComponent
import com.syrino.android.ui.components.headers.DynamicTitleHeaderComponent
import com.syrino.android.ui.components.search.SearchModel
import com.syrino.android.ui.views.IconView
import timber.log.Timber

// Runs one of several lambda bodies shared by components, fragments and models, chosen by index.
class LambdaDispatcher(@JvmField val target: Any?, @JvmField val index: Int) : Function0<Any?> {
    /**
     * The branch is fixed when the instance is built, so each invocation repeats the same work on
     * the same target.
     */
    override fun invoke(): Any? = when(index) {
        // Binding branches like this one wrap the component's already-inflated root view instead
        // of inflating a new one. A generated bind fails if that view lacks the layout's required
        // children.
        0 -> ComponentToastBinding.bind((target as ToastComponent).rootView)
        1 -> ComponentTooltipBinding.bind((target as TooltipComponent).rootView)
        2 -> run { target as TruncatableHtmlComposite
            if (!target.model.truncationHeightRes.isNull()) { val content = target.contentComponent
                // Width is capped at the screen width while height is left unspecified, so
                // measuredHeight is the content's full natural height at that width.
                content.rootView.measure(View.MeasureSpec.makeMeasureSpec(Config.screenWidthDeprecated, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                // Example: if the limit resolves to 200 px and the content measures 350 px, the
                // content is clipped to the limit and the image and button are shown. At 150 px,
                // nothing changes.
                if (content.rootView.measuredHeight > target.resolveDimen(target.model.truncationHeightRes!!)) { Timber.d("Content height exceeded maximum. Truncating...")
                    content.rootView.updateDimensionsRes(target.model.truncationHeightRes); target.imageComponent.model.show(); target.buttonComponent.model.show() } } } // TruncatableHtmlComposite: truncate if tall, else leave as-is
        3 -> ComponentUnimplementedBinding.bind((target as UnimplementedComponent).rootView)
        // Uses viewLifecycleOwner, which throws if the fragment's view does not exist yet, so this
        // must only run while the view is alive. A new CourseProgressServiceImpl is made on every
        // call.
        4 -> { target as TableOfContentsComposeFragment; TableOfContentsFragmentViewModel.Factory(target.space, CourseProgressServiceImpl(), target.viewLifecycleOwner.lifecycleScope) }
        5 -> ComponentPollPercentageLayoutBinding.bind((target as PollPercentageComponent).rootView)
        // The member id goes to the event as a string, and the branch yields Unit rather than the
        // logging result.
        6 -> { ClickAnalyticsEventModel(ClickEvent.MEMBER_PROFILE_FROM_CUSTOM_FIELD_SEGMENT_MEMBER_LIST, objectType = ObjectType.USER, objectId = (target as MemberData).id.toString()).logEvent(); Unit }
        // When person is null, nothing is handled.
        7 -> { (target as ProfilePreviewDialogModel).person?.let { target.handlePerson(it) }; Unit }
        8 -> ComponentFrameBinding.bind((target as FrameComponent).rootView)
        9 -> ComponentSplitContainerBinding.bind((target as HorizontalSplitContainerComponent).rootView)
        10 -> ComponentSplitContainerVerticalBinding.bind((target as VerticalSplitContainerComponent).rootView)
        // If the "mfa_setup_payload" argument is absent, a default payload built from three
        // String.empty() values is used instead.
        11 -> MFASetupIntroductionFragmentModel.Factory((target as MFASetupIntroductionFragment).getArgumentSafe("mfa_setup_payload", MFASetupPayload(String.empty(), String.empty(), String.empty())))
        // Sign-out runs in the fragment's lifecycleScope, and a DispatchFunction0 with index 10 is
        // passed along as the follow-up.
        12 -> { target as MFASetupRequiredFragment; target.viewModel.onSignOutClicked(target.lifecycleScope, DispatchFunction0(10)); Unit }
        // The callback runs before the dialog is dismissed, and the branch returns whatever
        // dismiss returns.
        13 -> { target as ProfilePreviewDialog; target.callback.invoke(); target.dismiss() }
        14 -> ComponentContainerBinding.bind((target as PhasedContainerComponent).rootView)
        // Falls back to CustomField.EMPTY when the "custom_field" argument is absent.
        15 -> CustomFieldsDrilldownFragmentModel.Factory((target as CustomFieldsDrilldownFragment).getArgumentSafe("custom_field", CustomField.EMPTY))
        16 -> { (target as MNDelayed).callback.invoke(); Unit } // runs the delayed callback
        // Every PostCard whose main video asset id matches the event is updated. If none match,
        // nothing happens, and other card types are skipped by filterIsInstance.
        17 -> { target as VideoThumbnailCapturedData; val eid = target.externalAssetId; Feed.cards.values.filterIsInstance<PostCard>().filter { it.mainVideoExternalAssetId == eid }.forEach { it.updateFromRealtime(target) } }
        // A missing post makes this a no-op. The success toast shows only when the current user
        // created the video and the status is exactly "complete".
        18 -> { target as VideoTranscodingFinishedData; val post = Feed.findPostCard(target.postId); if (post != null) { post.updateFromRealtime(target); if (target.creatorId == User.current().id && target.assetStatus == "complete") ToastUtil.showSuccess(R.string.toast_video_trancoding_finished) }; Unit }
        // The card is only touched when the reactions differ. It is assigned first, so refreshCard
        // and the listeners of PostReactionsChangedEvent see the new value. Equal reactions only
        // log at debug level, and a missing card logs a warning.
        19 -> { target as UpdatedReactionsData; val postCard = Feed.findPostCard(target.targetableId); if (postCard != null) { if (postCard.post.reactions != target.reactions) { postCard.post.reactions = target.reactions
                    Timber.d("Updated reactions for PostCard ${postCard.id} (Post ID: ${target.targetableId}) from realtime event.")
                    Feed.refreshCard(postCard); MBApplication.eventBus.send(PostReactionsChangedEvent(target.targetableId), MBApplication.scope); Timber.d("Sent PostReactionsChangedEvent for PostId ${target.targetableId}") }
                else { Timber.d("Reactions for PostCard ${postCard.id} (Post ID: ${target.targetableId}) are already up-to-date.") } }
            else { Timber.w("PostCard not found for reaction update. Targetable ID: ${target.targetableId}") } }
        // The target itself is handed to FeedInstance.provide, and that call's result is returned.
        20 -> FeedInstance.provide(target as FeedInstance)
        // The result handle is stored on the model, so code that later reads
        // locationDrilldownResult sees the selection made in LocationDrilldownFragment.
        21 -> { target as ProfileEditFragmentModel; target.locationDrilldownResult = FragmentNavigator.showFragmentForResult(LocationDrilldownFragment()); Unit }
        22 -> ComponentAvatarHeaderBinding.bind((target as AvatarHeaderComponent).rootView)
        23 -> ComponentDynamicTitleHeaderBinding.bind((target as DynamicTitleHeaderComponent).rootView)
        24 -> ComponentButtonBinding.bind((target as ButtonComponent).rootView)
        25 -> ComponentQuizAnswerBinding.bind((target as QuizAnswerComponent).rootView)
        // A fresh IconView is created in the results item's viewContext on each call, so repeated
        // calls give separate components.
        26 -> ViewComponent(IconView((target as QuizResultsItemComponent).viewContext)) // new component wrapping an IconView
        27 -> { target as SearchModel; target.textFieldState.clearText() } // clears the search text
        // Index 28 is the last explicit case; anything above it reaches the camera branch below.
        28 -> ComponentEditBinding.bind((target as EditComponent).rootView)
        else -> ComponentCameraBinding.bind((target as CameraComponent).rootView)
    }
}
