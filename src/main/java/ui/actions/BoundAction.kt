/*
 * Packs a target, a data payload and an integer kind into one serializable MNAction, and on each
 * run dispatches on kind to a small UI handler. Each branch casts target and data to the types its
 * kind expects, so a mismatched pair fails with ClassCastException only when run, not when built.
 * The branches cover composer uploads, promo cards, event cards, table-of-contents screens,
 * debouncers and adapter row removals. Any kind outside 0 to 28 falls into the legacy adapter
 * branch. Nothing is kept between runs besides the three constructor values.
 */
package ui.actions

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import app.course.refresh.TableOfContentsRefreshCallback
import app.course.toc.TableOfContentsSeenCallback
import app.debounce.DebouncerReleaseAction
import app.menu.actions.DialogCallback
import app.actions.AssetUploadCallback
import app.errors.ErrorCallback
import app.events.DeleteEventAction
import app.events.pass.EventPassCallback
import app.members.UnblacklistCallback
import app.people.PersonDataCallback
import app.profiles.PersonSelectedHandler
import app.promo.PromoAction
import app.promo.PromoCardData
import app.promo.PromoCardState
import flexspaces.JoinFlexSpaceSuccess
import app.ui.lambdas.LambdaCallback
import com.syrino.android.R
import com.syrino.android.app.analytics.Action
import com.syrino.android.app.analytics.Analytics
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.analytics.json.body.EventLogBody
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.app.utils.RemoteAsset
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.Tag
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.extensions.getEstimatedVideoProgressInPercent
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.features.content.shared.ComposerBarComponent
import com.syrino.android.features.content.shared.ComposerBarModel
import com.syrino.android.features.content.shared.LegacyPromoCardComponent
import com.syrino.android.features.content.shared.setPromoCardLoading
import com.syrino.android.features.content.shared.showPromoCardAction
import com.syrino.android.features.content.shared.data.BaseDraft
import com.syrino.android.features.content.shared.data.DraftQuickPost
import com.syrino.android.features.course.models.TableOfContentsFragmentViewModel
import com.syrino.android.features.course.screens.TableOfContentsFragment
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.feed.cards.prompt.profile.location.LargeLocationPromptCard
import com.syrino.android.features.feed.components.PostCardComposite
import com.syrino.android.features.feed.components.TagComponent
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.components.polls.PollComposite
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.media.progress.ProgressBarComponent
import com.syrino.android.features.media.progress.ProgressBarModel
import com.syrino.android.features.members.screens.GeneralMembersListFragment
import com.syrino.android.features.payments.screens.InternalPlanAboutFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.adapters.holders.ComponentViewHolder
import com.syrino.android.ui.components.AccordionHostComponent
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.LegacyComponentAdapter
import com.syrino.android.ui.utils.AnimationHelper
import com.syrino.android.ui.utils.ViewHelper
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import timber.log.Timber

/** Action whose behaviour is chosen by [kind] and applied to [target] and [data]. */
class BoundAction(
  @JvmField val target: Any?,
  @JvmField val data: Any?,
  @JvmField val kind: Int
) : MNAction,
  Serializable {

  /**
   * Takes kind first and the action second, and stores that action as data, so BoundAction(3, a,
   * t) equals BoundAction(t, a, 3).
   */
  constructor(kind: Int, action: MNAction?, target: Any?) : this(target, action, kind)

  /**
   * Unchecked casts are needed for the generic targets in kinds 5, 6, 15, 24 and 25: MutableState,
   * MNConsumer and function types.
   */
  @Suppress("UNCHECKED_CAST")
  override fun runThrows() {
    when (kind) {

      // The coroutine runs in the lifecycle scope of the navigator's subscription handler, with a
      // LargeLocationPromptJob built from the card and the follow-up action as its body.
      0 -> FragmentNavigator.subscriptionHandler.lifecycleScope.launch(
        block = LargeLocationPromptJob(target as LargeLocationPromptCard, data as MNAction, null)
      )
      1 -> {
        // The attachment is assigned before markDirty, so the dirty mark covers the new value
        // built from the draft.
        val model = (target as ComposerBarComponent).attachmentComponent.model
        model.attachment = (data as BaseDraft).toAttachment()
        model.markDirty()
      }
      2 -> {
        Timber.d("Asset Uploaded!")
        val draft = (target as ComposerBarModel).draft
        // An uploaded image counts as a thumbnail only when the draft also holds some video.
        val isThumbnail = draft.hasAnyVideo &&
                              draft.hasUploadedImageAsset

        val component = data as ComposerBarComponent
        if (isThumbnail) {
          // The thumbnail goes onto the newly uploaded video if there is one, otherwise onto the
          // existing video, and newAsset() is called once for the URL and once for the id.
          if (draft.hasUploadedVideoAsset) {
            draft.attachedVideoAsset.thumbnailUrl = draft.newAsset().assetUrl
            draft.attachedVideoAsset.thumbnailId  = draft.newAsset().id
          } else {
            draft.existingVideo.thumbnailUrl = draft.newAsset().assetUrl
            draft.existingVideo.thumbnailId  = draft.newAsset().id
          }
          draft.notifyAssetChange()
        } else if (draft.hasUploadedVideoAsset) {
          // Not a thumbnail but a video upload: the caption flag is copied from the uploaded
          // video, and a toast reports it.
          draft.captionsEnabled = draft
            .attachedVideoAsset
            .isCaptionsEnabled
          ToastUtil.showDefault(component.resolveString(R.string.video_captions_set))
          draft.notifyAssetChange()
        }

        // These resets run after every upload, whichever branch above was taken.
        component.showUploadProgress(false)

        if (!component.model.draft.hasAnyVideo) {
          component.showVideoOptions(false)
        }

        component.refreshState()
      }
      // Progress is forced to 100 before the completion action runs.
      3 -> {
        (target as ComposerBarModel).progressConsumer.accept(100)

        (data as MNAction).run()
      }
      4 -> {
        val component = target as LegacyPromoCardComponent
        // startAction and finishAction bracket the promo action, and the model is marked dirty
        // after the action runs but before finishAction receives it.
        component.startAction()

        val action = data as PromoAction
        action.run()
        component.model.markDirty()
        component.finishAction(action)
      }
      // Passes false to setPromoCardLoading, together with the data held by the given
      // PromoCardState.
      5 -> setPromoCardLoading(target as MutableState<PromoCardData?>,
          (data as PromoCardState).data,
          false)
      // A fresh default PromoCardState is passed along with the scope and the state holder.
      6 -> showPromoCardAction(target as MNSpaceScope,
          data as MutableState<PromoCardState?>,
          PromoCardState())
      7 -> {
        val draft = target as DraftQuickPost
        // The caption flag is copied only when a video was uploaded, but the follow-up action runs
        // in either case.
        if (draft.hasUploadedVideoAsset)
          draft.captionsEnabled = draft.attachedVideoAsset
            .isCaptionsEnabled

        (data as MNAction)
          .run()
      }
      8 -> {
        Timber.d("Pending Asset Uploaded!")
        (target as AssetUploadCallback).run()

        RemoteAsset.preloadImage((data as DraftQuickPost).newAsset().assetUrl)
      }
      9 -> {
        val fragment = data as InternalPlanAboutFragment
        // target is the string given first to the filtered member list, while the space id and the
        // presence filter come from the fragment.
        FragmentNavigator.showFragment(
          GeneralMembersListFragment.forBundleMembersFiltered(target as String, fragment.space.id, MemberQueryOptions.create(fragment.presenceFilterID))
        )
      }
      10 -> {
        (target as AboutMeSuggestionFragment).isBusy = false
        (data as ButtonModel).markIdle()
      }
      11 -> {
        Timber.d("Delete Single Event Selected")
        val card = target as EventCard
        // With creatorOnlyRsvp set, the delete action runs at once; otherwise the delete popup is
        // shown and the action in data is not run here.
        if (card.event.creatorOnlyRsvp) (data as DeleteEventAction).run()
        else EventMessageAllPopup.createForDelete(card, true).show()
      }
      12 -> (target as ContainerComponent
        ).removeChild(data as ProgressBarComponent)
      13 -> {
        val composite = data as PostCardComposite
        // Progress is estimated from the post's creation time and predicted completion time, then
        // converted with toInt before it is stored.
        val progress = composite.postCard.post.createdAt.getEstimatedVideoProgressInPercent(
          composite.postCard.post.predictedCompletionTime
        ).toInt()
        (target as ProgressBarModel).currentProgress = progress
      }
      14 -> (target as TagComponent
        ).model.signalTagClick(data as Tag)
      // Because data is a Ref.ObjectRef, the consumer receives whatever element it holds when the
      // action runs, not when it was built.
      15 -> {
        (target as MNConsumer<Any?>
          ).accept((data as Ref.ObjectRef<*>).element)
      }
      16 -> {
        (data as MNAction).run()
        val model = target as TableOfContentsFragmentViewModel
        if (model.space.isMember)
          NetworkPresenter.updateSpaceTableOfContentsSeen(FragmentNavigator.currentFragment,
            model.space.id,
            TableOfContentsSeenCallback(model, 0),
            DialogCallback(9))
      }
      17 -> {
        val person = target as PersonThinData
        // data is handed to UnblacklistCallback, while the person also goes to PersonDataCallback.
        NetworkPresenter.unBlacklistMember(FragmentNavigator.subscriptionHandler,
          person.id,
          UnblacklistCallback(11, data as MNAction),
          PersonDataCallback(person, 22))
      }
      18 -> {
        Timber.d("Send Message Selected")
        // The popup gets a one-element list holding only the given RSVP response.
        EventMessageAllPopup.create(
          target as EventCard,
          list = arrayListOf(data as RsvpResponse)
        ).show()
      }
      19 -> {
        val composite = target as EventInfoComposite
        // The click is logged with the event id and its space tag id before the pass is fetched,
        // and the same callback feeds both EventPassCallback and JoinFlexSpaceSuccess.
        Analytics.logEvent(
          EventLogBody("clicked event link fetch event pass", Action.CLICK.action, ObjectType.POST.type, composite.event.id.toString(), composite.event.spaceTag.id)
        )

        val callback = data as MNAction
        composite.event.fetchEventPass(composite,
          EventPassCallback(composite, callback, 1),
          JoinFlexSpaceSuccess(22, callback))
      }
      20 -> {
        val component = target as AccordionHostComponent
        // renderAndPopulate runs before any showing. Expand modes 1 and 3 animate the container
        // open and hand it the callback, which may be null; every other mode shows it at once and
        // invokes the callback directly.
        component.renderAndPopulate()

        val mode = component.expandMode
        val callback = data as LambdaCallback?
        if (mode != 1 && mode != 3) {
          ViewHelper.showViews(component.childContainer)
          MNCallback.safeInvoke(callback)
        } else {
          AnimationHelper.expandView(component.childContainer, callback)
        }
      }
      21 -> {
        val fragment = target as TableOfContentsFragment
        // The order is: mark the fragment loaded, add a new body, remove the placeholder when one
        // was passed (null skips this), then show the content.
        fragment.isLoaded = true
        fragment.addBodyComponent(fragment.createBodyComponent())
        (data as PlaceholderComponent?)?.let { fragment.removeBodyComponent(it) }
        fragment.showContent(true)
      }
      22 -> {
        (data as MNAction).run()

        val fragment = target as TableOfContentsFragment
        if (fragment.space.isMember)
          NetworkPresenter.updateSpaceTableOfContentsSeen(fragment,
            fragment.space.id,
            TableOfContentsRefreshCallback(fragment, 1),
            ErrorCallback(10))
      }
      23 -> (target as PollComposite).onVoteSubmitted(data as ChoiceBodyData)
      24 -> {
        val debouncer = target as MNDebouncer
        // Kinds 24 and 25 act only while the debouncer is not ready, and set it ready before
        // calling out, so a nested run during the call does nothing. Here data receives a
        // DebouncerReleaseAction bound to this debouncer.
        if (!debouncer.isReady) {
          debouncer.isReady = true
          (data as (MNAction) -> Unit)(DebouncerReleaseAction(debouncer, 0))
        }
      }
      25 -> {
        val debouncer = target as MNDebouncer
        if (!debouncer.isReady) {
          debouncer.isReady = true
          (data as () -> Unit)()
          // Unlike kind 24, the debouncer is reset right after the function returns.
          debouncer.reset()
        }
      }
      26 -> {
        // The card leaves the feed first, then the optional follow-up action is invoked.
        Feed.removeCard(target as EventCard)
        MNCallback.safeInvoke(data as MNAction?)
      }
      27 -> (target as PersonSelectedHandler).invoke(data as Person)
      // Kind 28 and every unlisted kind notify a removal at the view holder's adapterPosition;
      // they differ only in the adapter type they target.
      28 -> (target as ComponentAdapter
        ).notifyItemRemoved((data as ComponentViewHolder)
          .adapterPosition)
      else ->
        (target as LegacyComponentAdapter
          ).notifyItemRemoved((data as ComponentViewHolder
          ).adapterPosition)
    }
  }
}
