/*
 * Routes the values from many unrelated callbacks through one consumer, picking a branch by kind:
 * paging, the camera, event RSVPs, the profile, MFA screens, debouncing, feed and list refreshes,
 * joining a space, and plan purchase. Each branch casts value, target and extra to the types it
 * expects. A consumer built with objects that do not match its kind therefore throws when a value
 * arrives, not when it is built. The three fields are set at construction, and no branch reassigns
 * them. Several branches build further callbacks around the same target or extra, which chains the
 * next step of the operation.
 */
package app.coursework.actions

import app.actions.MultiArgCallback
import app.course.CourseworkErrorCallback
import app.course.CourseworkSuccessCallback
import app.debounce.DebouncerReleaseAction
import app.dispatch.SwitchAction
import app.events.ButtonBusyAction
import app.feed.FeedRefreshSuccessAction
import app.flexspaces.JoinErrorConsumer
import app.flexspaces.JoinSuccessAction
import app.actions3.ListLoader
import app.loaders.ListLoadConsumer
import app.menu.actions.CameraPhotoCallback
import app.payments.BundleViewHolderAction
import app.profile.ProfileModelAction
import app.refresh.ErrorCallback
import androidx.compose.runtime.MutableState
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.CheerData
import com.syrino.android.data.json.CourseContentTinyData
import com.syrino.android.data.json.EventData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.MorePostsData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.LogcatEntry
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.generic.SimpleIndexablePageableModel
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.features.carousel.adapters.DiscoveryCardAdapter
import com.syrino.android.features.course.screens.CourseContentFragment
import com.syrino.android.features.course.screens.TableOfContentsFragment
import com.syrino.android.features.detail.components.PostNavigationCardModel
import com.syrino.android.features.detail.components.PostPreviewCardModel
import com.syrino.android.features.feed.components.coursework.CourseworkCompositeModel
import com.syrino.android.features.feed.components.events.EventComposite
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.FeedInstance
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.navigation.PostNavigationBuilder
import com.syrino.android.features.feed.shared.FeedComposite
import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.mfa.viewmodels.MFASetupKeyFragmentModel
import com.syrino.android.features.mfa.viewmodels.MFASetupRequiredFragmentModel
import com.syrino.android.features.mfa.viewmodels.MFATokenPromptFragmentModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.presenters.utils.ExternalServiceHelper
import com.syrino.android.ui.components.ChildrenHostComponent
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.ViewComponentModel
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.dialogs.LegacySmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import com.syrino.android.ui.utils.AnimationHelper
import com.syrino.android.ui.utils.DialogHelper
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.ui.views.IconWithTextView
import kotlinx.coroutines.CompletableDeferred
import android.content.Intent
import java.io.Serializable
import timber.log.Timber

// Consumer whose behaviour is selected by kind; target and extra carry the objects that behaviour works on.
class MultiActionConsumer(
  val target: Any,
  val extra: Any?,
  val kind: Int
) : MNConsumer<Any>, Serializable {

    /**
     * Kinds 0 to 28 each have their own branch. Every other kind falls to the last branch, which
     * expects an Intent.
     */
    override fun acceptThrows(value: Any) {
        when (kind) {
            // The response's next value is stored on the model before extra runs, so that action
            // sees the updated additionalPages.
            0 -> (value as MorePostsData).run { (target as CourseworkCompositeModel).additionalPages = this.next
                (extra as MNAction).run() }
            1 -> {
                // value is the permission result. True opens the camera from the dialog in target;
                // false shows the denied dialog for the camera permission.
                if ((value as Boolean)) {
                    Timber.d("Launching camera to take picture")

                    (extra as CameraPhotoCallback)

                    // The bare cast on the line above throws early if extra is not a
                    // CameraPhotoCallback, and it lets extra be passed here as that type.
                    ExternalServiceHelper.openCameraToTakePhoto(target as LegacySmallDialog, extra)
                } else {
                    DialogHelper.showPermissionDeniedDialog(
                        DevicePermissionHandler.Permission.CAMERA
                    )
                }
            }
            2 -> (value as Boolean).run {
                (extra as MutableState<Boolean>).value = false
                // The MutableState flag is cleared in both outcomes, but the dialog is dismissed
                // only when value is true.
                if (this) (target as SmallDialogScope).dialog.dismiss()
            }
            3 -> (value as List<*>).run {
                val event = extra as Event
                // Without members, the event creator's avatar is shown instead.
                val model = if (isEmpty()) {
                    SimpleIndexablePageableModel(listOf(Avatar.createForPerson(event.creator)))
                } else {
                    // Each member becomes one avatar, in list order. An element that is not a
                    // MemberData makes the cast throw.
                    SimpleIndexablePageableModel(map { Avatar.createForPerson(it as MemberData) })
                }
                val composite = target as EventComposite
                // The avatars and the event's current instance index are both assigned before
                // onPopulateView, so the view is filled from both.
                composite.attendeeAvatars = model
                composite.currentInstanceIndex = event.currentInstance.index
                composite.onPopulateView()
            }
            4 -> (value as ViewComponentModel).run {
                val composite = target as EventInfoComposite
                // In detail mode the click does nothing. Otherwise the wrapped IconWithTextView
                // shows a spinner, and the RSVP action, built around this same view component,
                // runs at once.
                if (!composite.model.isDetailMode) {
                    val component = extra as ViewComponent
                    (component.wrappedView as IconWithTextView).showSpinner()
                    composite.buildRsvpAction(SwitchAction(component, 5)).action.run()
                }
            }
            5 -> (value as LegacyButtonModel).run {
                val component = target as LegacyButtonComponent
                // The button is marked busy before the RSVP action runs, and that action gets a
                // ButtonBusyAction over the same component.
                component.model.markBusy()
                (extra as EventInfoComposite).buildRsvpAction(ButtonBusyAction(component, 3)).action.run()
            }
            6 -> (value as CommandError).run {
                val model = target as YourProfileFragmentModel
                // The error is stored together with a ProfileModelAction built over the same model
                // and the Person in extra.
                model.supplementalDataState = SupplementalDataState.Error(this, ProfileModelAction(model, extra as Person, 4))
            }
            7 -> (value as List<*>).run {
                val host = target as ChildrenHostComponent
                // Children are added in list order, and extra runs only after the last one. An
                // element that is not a BaseComponent throws before extra is reached.
                for (child in this) host.addChild(child as BaseComponent<*, *>)
                MNCallback.safeInvoke((extra as MNAction))
            }
            8 -> (value as PostNavigationCardModel).run {
                (target as CourseContentFragment).postNavigationCardModel.markBusy()
                // The casts of target and extra on these lines stay in force, so space, postId and
                // post are read without casting again. The card was marked busy just before, and
                // CourseworkErrorCallback kind 2 is the failure path.
                target.space.courseFeature.handleCourseworkNavigation((extra as PostCard).postId,
                    extra.post.promptType,
                    CourseworkSuccessCallback(target, 0), CourseworkErrorCallback(target, 2))
            }
            // Unlike kind 8, this navigation passes no callbacks and marks nothing busy.
            9 -> (value as PostPreviewCardModel).run {
                ((target as CourseContentFragment).space.courseFeature).handleCourseworkNavigation((extra as CourseContentTinyData).id, extra.promptType) }
            10 -> (value as CommandError).run{
                val fragment = target as TableOfContentsFragment
                // The error component is added before the placeholder, if any, is removed. A null
                // extra skips the removal; then the load is flagged as failed and the error is
                // shown.
                fragment.addBodyComponent(fragment.buildErrorComponent())
                val placeholder = extra as PlaceholderComponent?
                if (placeholder != null) fragment.removeBodyComponent(placeholder)
                fragment.setLoadFailed(true)
                DialogUtil.showError(this)
            }
            11 -> (target as MNDebouncer).run {
                // Only the first value gets through. isSet stays true after the handler returns,
                // so later values are dropped while it remains set. The handler also receives a
                // DebouncerReleaseAction built over this debouncer.
                if (!isSet) {
                    isSet = true
                    (extra as (Any, Any) -> Unit).invoke(value, DebouncerReleaseAction(this, 3))
                }
            }
            12 -> (target as MNDebouncer).run {
                if (!isSet) {
                    // isSet is raised before the handler runs, so a value delivered during that
                    // call is dropped. reset() is called once the handler returns.
                    isSet = true
                    (extra as (Any) -> Unit).invoke(value)
                    reset()
                }
            }
            13 -> (value as EventData).run {
                val card = target as EventCard
                // The returned event replaces the card's post before onFeedDataUpdated runs, and
                // extra runs last.
                card.feedData.post = this
                card.onFeedDataUpdated()
                (extra as MNAction).run()
            }
            14 -> (value as List<*>).run { FeedInstance.onRSVPSuccess((target as FeedInstance), (extra as CompletableDeferred<*>), this) }
            15 -> (value as PostData).run { PollCard.onSubmit((target as PollCard), (extra as MultiArgCallback), this)}
            16 -> (value as CheerData).run {
                Timber.d("Cheer Success")
                val cheer = target as CheerData
                // The id and createdAt of the returned CheerData are copied onto the instance in
                // target before extra runs.
                cheer.id = id
                cheer.createdAt = createdAt
                MNCallback.safeInvoke((extra as MNAction))
            }
            17 -> (value as ListData<*>).run { PostCard.CheerLoader.onCheersLoaded((target as PostCard.CheerLoader), (extra as MNConsumer<*>), this) }
            // value is ignored. target runs first and the loading flag is cleared after it, so if
            // target throws, authenticatorAppButtonLoading stays true.
            18 -> {
                (target as () -> Unit).invoke()
                (extra as MFASetupKeyFragmentModel).authenticatorAppButtonLoading = false
            }
            // The sign-out loading flag is cleared in both outcomes before extra runs, and extra
            // runs only when value is true.
            19 -> (value as Boolean).run { (target as MFASetupRequiredFragmentModel).signOutButtonLoading = false
                                            if (this) (extra as () -> Unit).invoke()}
            // Same order as kind 18, applied to the token prompt model's continueButtonLoading.
            20 -> {
                (target as () -> Unit).invoke()
                (extra as MFATokenPromptFragmentModel).continueButtonLoading = false
            }
            21 -> (value as List<*>).run {
                val builder = extra as StringBuilder
                // Each message is followed by a newline: entries "a" and "b" append a\nb\n. The
                // builder in extra may already hold text, which stays at the front, so an empty
                // list passes on only that text.
                for (entry in this) builder.append((entry as LogcatEntry).message).append("\n")
                (target as MNConsumer<String>).accept(builder.toString())
            }
            // previousPost is set before the SwitchAction in extra runs.
            22 -> ((value as PostCard)).run { ((target as PostNavigationBuilder)).previousPost = this;
                ((extra as SwitchAction)).run() }
            23 -> (value as RecyclerModel).run {
                val recyclerRefreshing = (target as RecyclerComponent).isRecyclerRefreshing
                val composite = extra as FeedComposite
                // Refreshing is switched on only when the target recycler is not already
                // refreshing. forceRefresh runs in both cases, with success and error callbacks
                // over the composite.
                if (!recyclerRefreshing) composite.recyclerComponent.toggleRecyclerRefreshing(true)
                composite.componentAdapter.forceRefresh(FeedRefreshSuccessAction(composite, 0), ErrorCallback(composite, 7)) }
            24 -> (value as RecyclerModel).run {
                val recyclerRefreshing = (target as RecyclerComponent).isRecyclerRefreshing
                val fragment = extra as FlexSpaceCollectionFragment
                // Same flow as kind 23, applied to a FlexSpaceCollectionFragment, with
                // SwitchAction kind 20 and ErrorCallback kind 8.
                if (!recyclerRefreshing) fragment.recyclerComponent.toggleRecyclerRefreshing(true)
                fragment.componentAdapter.forceRefresh(SwitchAction(fragment, 20), ErrorCallback(fragment, 8)) }
            25 -> (value as ListData<*>).run {
                ListLoader.onSuccess((target as ListLoader), (extra as ListLoadConsumer), this) }
            26 -> (value as CommandError).run {
                // The error is shown, then forwarded to the ListLoadConsumer in target, and then
                // the fragment's adapter is told that its data changed.
                DialogUtil.showError(this)
                (target as ListLoadConsumer).accept(this)
                (extra as FlexSpaceCollectionFragment).componentAdapter.notifyDataSetChanged() }
            27 -> (value as ButtonModel).run {
                val button = target as ButtonModel
                // value is not used. The button in target is marked busy and is passed to both
                // join callbacks.
                button.markBusy()
                val fragment = extra as FlexSpaceFragment
                fragment.primarySpaceContext.join(fragment, JoinSuccessAction(fragment, button, 0), JoinErrorConsumer(button, 0))
            }
            28 -> (value as BundleData).run {
                Timber.d("Buy Button Clicked")
                // Confirmation needs both a selected bundle and a different plan id. With no
                // bundle selected, or with the same id (say both 7), the purchase starts directly.
                val bundleSelected = ExternalOnboarding.userCredentials.isBundleSelected
                val plan = target as PlanData
                val holder = extra as DiscoveryCardAdapter.BundleViewHolder
                // Choosing a different plan than the one already selected asks for confirmation first.
                if (bundleSelected && plan.id != ExternalOnboarding.userCredentials.plan.id) {
                    // The positive choice runs BundleViewHolderAction kind 2. The negative choice
                    // carries this bundle and the plan in a MultiArgCallback.
                    DialogUtil.showInfo(
                        2131887796,
                        positiveAction = ActionWithTitle(2131886341, BundleViewHolderAction(holder, 2)),
                        negativeAction = ActionWithTitle(2131886459, MultiArgCallback(holder, this, 16, plan))
                    )
                } else {
                    holder.startPurchase(this, plan, BundleViewHolderAction(holder, 3))
                }
            }
            else -> (value as Intent).run {
                // The Intent value is only cast. The holder's model is refilled from the
                // BundleData in extra and marked dirty, and applySunkEdge is called on the item
                // view with false.
                val holder = target as DiscoveryCardAdapter.BundleViewHolder
                val model = holder.component.model
                model.populateFromBundle(extra as BundleData)
                model.markDirty(true)
                AnimationHelper.applySunkEdge(holder.itemView, false)
            }
        }
    }
}
