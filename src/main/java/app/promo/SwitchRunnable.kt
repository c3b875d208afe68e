/*
 * Packs a case number and two captured values into one no-argument function whose invoke runs the
 * small action chosen by that number, casting each value to whatever that case expects. The two
 * constructors differ only in which field receives which argument, so each case must be built with
 * the constructor that puts the right value in p1 and in p2. Most cases return Unit, but case 5
 * returns the new dropdown adapter, case 18 the configured HighlightedHashtags and case 27 the
 * result of ImageDecoder.decodeDrawable. A value of the wrong type for the chosen case makes its
 * cast throw when invoke runs.
 */
package app.promo

import app.actions3.ChatEmojiLambda
import app.auth.SignInContext
import app.profile.ProfileAboutLambda
import app.profile.ProfileIntLambda
import app.state.LoadingCoroutine
import app.state.StateCallback
import android.graphics.ImageDecoder
import android.view.View

import androidx.compose.runtime.MutableState

import coil.decode.DecodeUtils
import coil.decode.FrameDelayRewritingSource
import coil.decode.ImageDecoderDecoder
import coil.decode.`ImageDecoderDecoder$decode$lambda$3$$inlined$decodeDrawable$1`
import coil.decode.ImageSource
import coil.decode.isGif

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.BottomNavigationTab
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.data.json.UserData
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User
import com.syrino.android.data.query.PagePaginator
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import com.syrino.android.features.badges.components.models.BadgeListItemModel
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.JoinAboutPageLambda
import com.syrino.android.features.content.shared.showPromoCardJoin
import com.syrino.android.features.content.shared.showPromoCardAction
import com.syrino.android.features.content.shared.setPromoCardLoading
import com.syrino.android.features.drawer.components.quickcreate.QuickCreateItemType
import com.syrino.android.features.feed.screens.BaseFeedFragment
import com.syrino.android.features.flexspaces.data.FlexSpaceMicroWithRoleData
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.gamification.managers.GiftTransactionsPageableModel
import com.syrino.android.features.hashtags.models.HashtabModel
import com.syrino.android.features.hashtags.usecases.GetHighlightedHashtagsUseCase
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel
import com.syrino.android.features.profile.models.GeneratedAboutMeState
import com.syrino.android.features.profile.models.PersonState
import com.syrino.android.features.profile.models.ScrollTargetState
import com.syrino.android.features.profile.models.UserState
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.features.profile.screens.loadPhotoFromLibrary
import app.promo.UserStateCoroutine
import com.syrino.android.features.profile.screens.ProfileScreenSuppliers
import com.syrino.android.features.profile.screens.PersonalLinksEditFragment
import app.promo.FlexSpaceMicroCoroutine
import app.promo.PersonStateCoroutine
import app.promo.GeneratedAboutMeCoroutine
import com.syrino.android.features.profile.screens.PhotoLibraryLambda
import com.syrino.android.features.profile.screens.LinkItemCheck
import com.syrino.android.features.profile.screens.ProfileRetryAction
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import com.syrino.android.features.reactions.screens.EmojiPickerDialog
import com.syrino.android.features.search.HighlightedHashtags
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.DropdownComponent
import com.syrino.android.ui.components.`DropdownComponent$adapter$2$1`
import com.syrino.android.ui.components.DropdownModel
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import com.syrino.android.ui.fragments.BaseAboutFragment
import com.syrino.android.ui.fragments.JoinFailureCallback
import com.syrino.android.ui.fragments.JoinFragmentCallback
import com.syrino.android.ui.utils.DialogUtil

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okio.buffer

import timber.log.Timber

/**
 * Runs one of several small actions, picked by [caseId], on the two captured values.
 */
@Suppress("UNCHECKED_CAST")
class SwitchRunnable : () -> Any? {
  /**
   * Selects the branch in invoke; any value outside 0 to 28 falls to the last branch, which treats
   * the pair as a bottom navigation tab and its click listener.
   */
  @JvmField val caseId: Int
  /**
   * Kept as Any? and cast only inside invoke, so a wrong pairing is not caught when the function
   * is built, only when it runs.
   */
  @JvmField val p1: Any?
  @JvmField val p2: Any?

  constructor(state: MutableState<*>, value: Any?, caseId: Int) {
    // Kotlin picks this overload when the first argument's static type is MutableState, since that
    // is more specific than Any?, and the state then lands in p1.
    this.caseId = caseId
    p1 = state
    p2 = value
  }

  // Note the argument order: the first value is stored as p2, the second as p1.
  constructor(target: Any?, value: Any?, caseId: Int) {
    // A MutableState whose static type at the call site is only Any? reaches this overload and so
    // ends up in p2.
    this.caseId = caseId
    p2 = target
    p1 = value
  }

  /**
   * No branch checks for null before its casts, so a null where a non-null type is expected makes
   * the cast throw; case 17 is the only one that accepts a missing value.
   */
  override fun invoke(): Any? {
    return when (caseId) {
      0 -> {
        val userSpace = p2 as MNSpaceScope
        val isMember = userSpace.user.isFlexSpaceMember(userSpace.space.id)
        val state = p1 as MutableState<Boolean>
        // The join card is shown only when the user is not a member and the space is not
        // explorable; for example, a non-member of an explorable space still gets the action card,
        // with a fresh PromoCardState.
        if (!isMember && !userSpace.space.isExplorable) {
          showPromoCardJoin(userSpace, state)
        } else {
          showPromoCardAction(userSpace, state, PromoCardState())
        }
        Unit
      }

      1 -> {
        val promoState = p2 as PromoCardState
        // Clears the card's loading flag, the same reset ErrorConsumer performs before it shows an
        // error.
        setPromoCardLoading(p1 as MutableState<Boolean>, promoState.data, false)
        Unit
      }

      2 -> {
        val view = p1 as View
        val reactionLayoutComponent = p2 as Function1<View, Any?>
        // Hands the view to the stored callback and discards whatever the callback returns.
        reactionLayoutComponent.invoke(view)
        Unit
      }

      3 -> {
        val state1 = p1 as MutableState<Boolean>
        // The flag is set synchronously before the coroutine is launched, and both states are
        // passed to LoadingCoroutine; GlobalScope means the job is not tied to any screen's
        // lifecycle.
        state1.value = true
        val state2 = p2 as MutableState<*>
        GlobalScope.launch(block = LoadingCoroutine(state2, state1))
        Unit
      }

      4 -> {
        val model = p2 as YourProfileFragmentModel
        model.updatePerson(p1 as Person)
        Unit
      }

      5 -> {
        val component = p2 as DropdownComponent
        val model = p1 as DropdownModel
        // Unlike most branches this one returns the adapter it builds, using the context of the
        // component's root view and the model's entries.
        `DropdownComponent$adapter$2$1`(component, component.rootView.context, model.entries)
      }

      6 -> {
        val lambda = p2 as Function1<BadgeListItemModel, Any?>
        lambda.invoke(p1 as BadgeListItemModel)
        Unit
      }

      7 -> {
        // Expects a successful result holding AboutMeQuestions; any other result type fails the
        // cast to SimpleResult.Success.
        val questions = (p1 as SimpleResult.Success<*>).data as AboutMeQuestions
        val model = p2 as ProfileEditFragmentModel
        model.aboutMeSuggestionResult =
          FragmentNavigator.showFragmentForResult(AboutMeSuggestionFragment.create(questions))
        Unit
      }

      8 -> {
        // Rebuilds the success state from the current user, keeping the present scroll target and
        // resetting the generated about-me state to Default.
        val currentUser = User.current()
        val positionState = (p1 as MutableState<ScrollTargetState>).value
        val model = p2 as ProfileEditFragmentModel
        // Each lambda gets the same model but its own case number, 2, 3, 4 and 10, so the four
        // callbacks stay distinct.
        val aboutMeState = GeneratedAboutMeState.Default(ProfileIntLambda(model, 2))
        val generateSuggestionLambda = ProfileIntLambda(model, 3)
        val deletedSuggestionLambda = ProfileIntLambda(model, 4)
        val closedClockLambda = ProfileAboutLambda(model, 10)
        model.userState = UserState.Success(
          currentUser,
          generateSuggestionLambda,
          deletedSuggestionLambda,
          closedClockLambda,
          positionState,
          aboutMeState
        )
        Unit
      }

      9 -> {
        val fragment = p2 as FlexSpaceFragment
        val ownableSpaceFeature = p1 as OwnableSpaceFeature

        // Features are compared after conversion with toOwnableSpaceFeature; indexOfFirst gives -1
        // when none matches, which leads to the log-only branch.
        val index = fragment.primarySpaceContext.features
            .indexOfFirst { it.toOwnableSpaceFeature() == ownableSpaceFeature }
        if (index >= 0) {
          val tabLayout = fragment.tabLayoutComponent
          // A different tab is selected, while the tab already shown goes to onTabReselected
          // instead; for example, index 2 with selectedTabIndex 2 counts as a reselect.
          if (index != tabLayout.model.selectedTabIndex) {
            Timber.d("Setting feature '$ownableSpaceFeature' as selected!")
            tabLayout.model.setSelectedTab(index, true)
          } else {
            Timber.d("Feature '$ownableSpaceFeature' is already selected!")
            fragment.adapter.onTabReselected(index)
          }
        } else {
          Timber.d("Couldn't switch to feature '$ownableSpaceFeature', it may not be enabled!")
        }
        Unit
      }

      10 -> {
        val fragment = p2 as FlexSpaceFragment
        val headerModel = fragment.spaceHeader.model
        headerModel.setOnlineLiveSpace(p1 as LiveSpace)
        // The model is marked dirty only after the live space is set, so anything that reacts to
        // the mark sees the new value.
        headerModel.markDirty()
        Unit
      }

      11 -> {
        val state = p1 as MutableState<Boolean>
        // The flag is reset before the dialog scope is dismissed.
        state.value = false
        (p2 as SmallDialogScope).dismiss()
        Unit
      }

      12 -> {
        val isSending = p1 as MutableState<Boolean>
        // isSending is set before the refresh starts, and the same state object is handed to
        // StateCallback with case 3.
        isSending.value = true
        val model = p2 as GiftTransactionsPageableModel
        model.refresh(StateCallback(isSending, 3))
        Unit
      }

      13 -> {
        val data = p2 as InviteRequestUpdateData
        val status = data.status
        val model = p1 as BaseExternalOnboardingComponentFragmentModel
        // Only the exact strings approved and rejected trigger an action; any other status is only
        // logged as a warning.
        if (status == "approved") {
          Timber.d("Invite Request Realtime Update: Approved!")
          model.onInviteRequestAccepted(data)
        } else if (status == "rejected") {
          Timber.d("Invite Request Realtime Update: Rejected!")
          model.onInviteRequestRejected()
        } else {
          Timber.w("Unexpected Realtime Status for Invite Request: ${data.status}")
        }
        Unit
      }

      14 -> {
        val data = p1 as UserData
        // Forwards the new user token together with the whole user data to the sign-in context
        // through MNCallback.safeInvoke.
        MNCallback.safeInvoke(p2 as SignInContext, data.newUserToken, data)
        Unit
      }

      15 -> {
        val model = p2 as ExternalSignUpFragmentModel
        // Reads the current input through the subscription handler and stores it before
        // onInputChanged is called with null.
        model.enteredText = model.inputField.inputText
            .get(p1 as SubscriptionHandler)
        model.onInputChanged(null)
        Unit
      }

      16 -> {
        val conversation = p2 as Conversation
        val chatMessage = p1 as ChatMessageData
        // The picker's result handler is bound to this conversation and message, with case 1.
        EmojiPickerDialog(ChatEmojiLambda(conversation, chatMessage, 1)).show()
        Unit
      }

      17 -> {
        val callback = p2 as ((Any?) -> Any?)?
        callback?.invoke((p1 as ChatMessageData).user.id)
        Unit
      }

      18 -> {
        // The paginator's page size comes from AppConfig.highlightedHashtagPageSize, and the
        // returned object is scoped to the hashtab's space id before it is handed back.
        val highlightedHashtags = HighlightedHashtags(
          PagePaginator(AppConfig.highlightedHashtagPageSize),
          p2 as GetHighlightedHashtagsUseCase
        )
        highlightedHashtags.setSpaceId((p1 as HashtabModel).space.id)
        highlightedHashtags
      }

      19 -> {
        (p2 as BaseFeedFragment).onRefreshComplete()
        (p1 as MNAction).run()
        Unit
      }

      20 -> {
        val lambda = p1 as Function1<Any?, Any?>
        val scope = p2 as SmallDialogScope
        // The same dialog scope goes both to loadPhotoFromLibrary and to the PhotoLibraryLambda,
        // which also receives the stored callback, with case 1.
        loadPhotoFromLibrary(
          scope,
          PhotoLibraryLambda(1, scope, lambda)
        )
        Unit
      }

      21 -> {
        // The loading dialog is closed first, so it is gone on both paths, the toast and the
        // retry.
        LoadingDialog.close()

        val fragment = p2 as PersonalLinksEditFragment
        val hasInvalidLinks = Ref.BooleanRef()
        // LinkItemCheck receives the shared BooleanRef; if it reads true after the walk, the
        // invalid-website toast is shown and the retry action does not run.
        fragment.listCreator.iterateOnItems(LinkItemCheck(hasInvalidLinks, 0))

        if (hasInvalidLinks.element) {
          ToastUtil.showNeutral(R.string.invalid_website)
        } else {
          (p1 as ProfileRetryAction).invoke()
        }
        Unit
      }

      22 -> {
        val state = p2 as GeneratedAboutMeState
        when (state) {
          is GeneratedAboutMeState.Default -> {
            (p1 as CoroutineScope).launch(block = GeneratedAboutMeCoroutine(state))
          }
          is GeneratedAboutMeState.Success -> {
            state.onClick.invoke()
          }
          is GeneratedAboutMeState.Loading,
          is GeneratedAboutMeState.Complete -> {
            // no-op- only Default and Success are clickable!
          }
        }
        Unit
      }

      23 -> {
        // Cases 23 to 25 each launch their coroutine in the scope stored in p2, so the work is
        // cancelled along with that scope.
        val state = p1 as UserState
        (p2 as CoroutineScope).launch(block = UserStateCoroutine(state))
        Unit
      }

      24 -> {
        val data = p1 as FlexSpaceMicroWithRoleData
        (p2 as CoroutineScope).launch(block = FlexSpaceMicroCoroutine(data))
        Unit
      }

      25 -> {
        val state = p1 as PersonState
        (p2 as CoroutineScope).launch(block = PersonStateCoroutine(state))
        Unit
      }

      26 -> {
        val fragment = p2 as BaseAboutFragment
        // Nothing happens when the space is not a FlexSpace.
        if (fragment.space is FlexSpace) {
          val featureFlagEnabled = Network.intermediate(true)
              .isFeatureFlagEnabled(TransitionalFeatureFlag.PRIVACY_BREAKDOWN)
          val buttonModel = p1 as LegacyButtonModel
          // If the user is a limited member of a *FlexSpace* we direct them to instead join the
          // owning collection space that the FlexSpace belongs to.
          if (featureFlagEnabled && User.current().isLimitedMember) {
            // The button returns to idle on this path because no join request is started here,
            // only the dialog pointing to the owning network.
            buttonModel.markIdle()
            DialogUtil.showJoinViaAboutPageOfOwningSpaceDialog(
              Network.current().id,
              MNString.fromString(Network.current().name),
              Network.current().isAccessGated,
              Network.current().isJoinable,
              true,
              ProfileScreenSuppliers(7),
              JoinAboutPageLambda(16)
            )
          } else {
            // Joins the FlexSpace directly, and JoinFailureCallback holds the same button model
            // for the failure path.
            NetworkPresenter.joinFlexSpace(
              fragment,
              fragment.space.id,
              JoinFragmentCallback(fragment, 6),
              JoinFailureCallback(buttonModel, 1)
            )
          }
        }
        Unit
      }

      27 -> {
        // The BooleanRef from p1 and a fresh ObjectRef are handed to the decodeDrawable listener;
        // the ObjectRef is the slot the finally block reads the ImageDecoder from.
        val isRunning = p1 as Ref.BooleanRef
        val info = Ref.ObjectRef<ImageDecoder>()
        val decoder = p2 as ImageDecoderDecoder
        val original = decoder.a
        // Rewrite the frame delays of GIFs when the minimum frame delay is enforced.
        val source = if (decoder.c && DecodeUtils.isGif(original.source())) {
          // When the check passes and the bytes are a GIF, the source is wrapped in
          // FrameDelayRewritingSource and buffered into a new ImageSource with the same context.
          ImageSource(FrameDelayRewritingSource(original.source()).buffer(), decoder.b.context)
        } else {
          original
        }
        try {
          ImageDecoder.decodeDrawable(
            decoder.a(source),
            `ImageDecoderDecoder$decode$lambda$3$$inlined$decodeDrawable$1`(info, decoder, isRunning)
          )
        } finally {
          // info.element stays null if the listener never stored a decoder, so the safe call skips
          // it, while the source is closed even when decoding throws.
          info.element?.close()
          source.close()
        }
      }

      28 -> {
        // This case and the last one differ only in the item type passed to the click listener, a
        // quick-create item here and a bottom navigation tab there.
        val menuItem = p1 as QuickCreateItemType
        val onClickListener = p2 as Function1<QuickCreateItemType, Any?>
        onClickListener.invoke(menuItem)
        Unit
      }

      else -> {
        val menuItem = p1 as BottomNavigationTab
        val onClickListener = p2 as Function1<BottomNavigationTab, Any?>
        onClickListener.invoke(menuItem)
        Unit
      }
    }
  }
}
