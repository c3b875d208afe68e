/*
 * Routes one result callback to one of thirty behaviours chosen by an integer case number. The
 * behaviours cover external onboarding, sign-in, network and space fetches, hashtag search, and
 * conversation screens. A caller builds the consumer with a case number and two captured values.
 * When acceptThrows receives a result, the matching branch casts the result and both captured
 * values to the types that case expects and acts on them. The captured values are often further
 * callbacks (MNAction, MNConsumer, function types) that a branch invokes after updating shared
 * state such as ExternalOnboarding credentials or a registration's categories. Case 19 has its own
 * constructor and every other case uses the three-argument one; any number other than 0 to 28
 * reaches the final branch.
 */
package app.dispatch2

import signin.SignInContext

import app.promo.ConsumerCallback
import app.promo.SwitchRunnable

import app.actions3.DeferredAction

import tasks.SignOutCallback
import tasks.RunnableTask

import app.deferred.FailureHandler
import app.deferred.SuccessHandler

import handlers.ErrorCallback

import signup.ErrorConsumer

import android.content.Intent

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.fancyspinner.FancySpinnerModel
import com.syrino.android.app.component.fancyspinner.FancySpinnerState
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.LiveSpaceImpl
import com.syrino.android.app.models.spaces.SegmentImpl
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.features.FlexSpaceEventImpl
import com.syrino.android.app.models.spaces.features.NetworkFeedImpl
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.EventInstanceData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.OnboardingData
import com.syrino.android.data.json.UserData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.json.space.NetworkData
import com.syrino.android.data.json.space.SegmentData
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.SelectableCategory
import com.syrino.android.data.models.User
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.extensions.setAll
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.BaseConversationDetailFragment
import com.syrino.android.features.chat.fragments.ConversationListFragment
import com.syrino.android.features.chat.fragments.ConversationMemberFragment
import com.syrino.android.features.chat.fragments.LegacyBaseConversationDetailFragment
import com.syrino.android.features.chat.fragments.ConversationMembersLoader
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.chat.fragments.ConversationMoreMenuListener
import com.syrino.android.features.chat.fragments.ConversationArchiveCallback
import com.syrino.android.features.chat.fragments.ConversationDetailCallback
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.hashtags.adapters.HashtagAdapter
import com.syrino.android.features.indicators.api.IndicatorsRepository
import com.syrino.android.features.live.data.LiveSpaceData
import com.syrino.android.features.live.logging.LivestreamDebugLog
import com.syrino.android.features.live.logging.body.ApiResponsePromotionSentBody
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.data.ExternalNetworkRegistration
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.ExternalOnboardingNavigator
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkListPromptFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkNameFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalPaymentSuccessFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalPlanSelectionFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalSSOAuthFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalNetworkJoinSignUpFragmentModel
import com.syrino.android.models.utils.StringUtil
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.PaginationResult
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil

import kotlinx.coroutines.launch

import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

import timber.log.Timber

/**
 * Consumer whose behaviour is selected by [caseId]; [firstArg] and [secondArg] hold the values
 * captured for that case.
 */
class DispatchingConsumer : MNConsumer<Any?>, Serializable {
  /**
   * Fixed at construction and read only by acceptThrows; values 0 to 28 pick a named branch, and
   * anything else reaches the else branch, which expects an Int result.
   */
  @JvmField
  val caseId: Int
  /**
   * Neither captured value has a fixed type, so each branch casts it; a value of the wrong type
   * for the chosen case is not caught at construction and only throws ClassCastException when a
   * result arrives.
   */
  @JvmField
  val firstArg: Any?
  @JvmField
  val secondArg: Any?

  // (MNAction, FlexSpaceEventImpl)
  constructor(firstArg: MNAction, secondArg: FlexSpaceEventImpl) {
    // Hardwired to case 19, where the FlexSpaceEventImpl supplies the parent id for the
    // upcoming-event update and the action always runs afterwards.
    this.caseId = 19
    this.firstArg = firstArg
    this.secondArg = secondArg
  }

  /**
   * The parameter order is secondArg, firstArg, caseId, the reverse of the field order; swapping
   * the two values at a call site still compiles but makes the casts in acceptThrows fail.
   */
  constructor(secondArg: Any?, firstArg: Any?, caseId: Int) {
    this.caseId = caseId
    this.secondArg = secondArg
    this.firstArg = firstArg
  }

  /**
   * Each branch first casts result, so the result type is a precondition of its case; a mismatched
   * result throws ClassCastException out of this method, and so does a mismatched captured value.
   */
  override fun acceptThrows(result: Any?) {
    when (caseId) {
      0 -> {
        val onboardingData = result as OnboardingData
        val categories = (secondArg as ExternalNetworkRegistration).categories
        // The shared categories list is cleared before refilling, so a repeated load replaces the
        // earlier entries instead of appending duplicates; each creator category is wrapped in a
        // SelectableCategory before the continuation action runs.
        categories.clear()
        val mapped = onboardingData.creatorCategories.map { SelectableCategory(it) }
        categories.addAll(mapped)

        MNCallback.safeInvoke(firstArg as MNAction)
      }

      1 -> {
        result as Intent
        val onboardingNavigator = secondArg as ExternalOnboardingNavigator
        // Both extras default to false, so an Intent missing a key counts as failure and as not an
        // alternate user.
        val onboardingSuccess = result.getBooleanExtra("Key::choose_plan_success", false)

        if (onboardingSuccess) {
          onboardingNavigator.currentStrategy.goForward()
        } else {
          // On failure the consumer in firstArg is given true either way; only when the
          // alternate_user extra is set does the navigator also switch to the SIGN_IN strategy.
          val alternateUser = result.getBooleanExtra("Key::alternate_user", false)
          val lambda = firstArg as MNConsumer<Boolean>
          if (alternateUser) {
            lambda.accept(true)
            onboardingNavigator.beginStrategy(ExternalOnboardingStrategy.SIGN_IN)
          } else {
            lambda.accept(true)
          }
        }
      }

      2 -> {
        result as AppSessionResult
        val networkSuccessfulLambda = secondArg as RunnableTask

        // The user refresh in secondArg runs only after a successful network refresh; a failed
        // result goes to the firstArg consumer instead, and nothing else runs.
        if (result.isSuccess)
          networkSuccessfulLambda.run()
        else {
          Timber.w("Failed to refresh network. Not attempting user refresh.")
          MNCallback.safeInvoke(firstArg as MNConsumer<AppSessionResult>, result)
        }
      }

      3 -> {
        result as String
        Timber.d("Google Authorization Successful")
        val userCredentials = secondArg as ExternalUserCredentials
        // The email, password, mobile token and external credentials are cleared first, so the
        // shared credentials object holds only the Google credential when the action runs.
        userCredentials.clearEmail()
        userCredentials.clearPassword()
        userCredentials.clearMobileUserAccessToken()
        userCredentials.clearExternalCredentials()
        userCredentials.googleCredential = result
        MNCallback.safeInvoke(firstArg as MNAction)
      }

      4 -> {
        result as CommandError
        Timber.w("Failed to retrieve a user token from the provided credentials!")
        val userCredentials = firstArg as ExternalUserCredentials
        // The failure result records whether a password or external credentials were in use, read
        // from the same credentials object that failed.
        val appSessionResult = AppSessionResult.signInFailure(result, userCredentials.hasPassword(), userCredentials.hasExternalCredentials())
        MNCallback.safeInvoke(secondArg as MNConsumer<AppSessionResult>, appSessionResult)
      }

      5 -> {
        result as UserData
        // The continuation is built once and used on both paths: it is wrapped in a
        // ConsumerCallback with the firstArg consumer and handed to handleMfa together with the
        // new token and TOTP setup, or it is invoked at once.
        val continueSignIn = SwitchRunnable(secondArg as SignInContext, result, 14)
        if (result.mfaRequired) {
          // MFA has to be completed before the sign-in can continue
          AppSession.handleMfa(
            result.newUserToken,
            result.mfaTotpSetup,
            ConsumerCallback(continueSignIn, firstArg as MNConsumer<*>, 12)
          )
        } else {
          // No MFA is required, so sign-in continues immediately.
          continueSignIn.invoke()
        }
      }

      6 -> {
        result as NetworkData
        Timber.d("Network Fetch Successful")
        // The Ref.ObjectRef is a mutable box shared with the code that created this consumer; the
        // result is stored before the callback runs so that the callback can read it.
        val networkData = secondArg as Ref.ObjectRef<NetworkData?>
        networkData.element = result
        (firstArg as Function0<Unit>).invoke()
      }

      7 -> {
        result as CommandError
        Timber.w("Failed to fetch the network for activation: ${result.message}")
        // The shared flag lets the error callback fire once: the first failure sets it and calls
        // the callback, and a later failure that finds it already set only logs.
        val handled = secondArg as AtomicBoolean
        if (!handled.get()) {
          handled.set(true)
          (firstArg as Function1<Throwable, Unit>).invoke(result)
        }
      }

      8 -> {
        result as ExternalOnboardingFooterModel
        val externalNetworkListPromptFragmentModel = secondArg as ExternalNetworkListPromptFragmentModel
        // The email text is read through the captured SubscriptionHandler; an invalid address
        // shows the error and returns early, leaving the keyboard, the stored credentials and the
        // strategy untouched.
        val emailInputText = externalNetworkListPromptFragmentModel.emailInput.inputText.get(firstArg as SubscriptionHandler)
        val isValidEmail = StringUtil.isValidEmailAddress(emailInputText)
        if (!isValidEmail) {
          externalNetworkListPromptFragmentModel.showInvalidEmailError()
          return
        }
        AppUtil.hideKeyboard()
        // The valid email is written to the shared onboarding credentials before the strategy
        // moves forward, so later screens read it from there.
        ExternalOnboarding.userCredentials.email = emailInputText
        val strategy = externalNetworkListPromptFragmentModel.strategy
        strategy.goForward()
      }

      9 -> {
        result as ExternalOnboardingFooterModel
        Timber.d("Next Button Clicked")
        AppUtil.hideKeyboard()
        val footerModel = secondArg as ExternalOnboardingFooterModel
        // The button is marked busy before the asynchronous createNetwork call; the success and
        // error callbacks both receive this footer model.
        footerModel.markNextButtonBusy()
        val networkRegistration = ExternalOnboarding.networkRegistration
        val externalNetworkNameFragmentModel = firstArg as ExternalNetworkNameFragmentModel
        val inputText = externalNetworkNameFragmentModel.nameInput.inputText.get(externalNetworkNameFragmentModel.handler.viewContext)
        // The typed name must be set on the shared registration before createNetwork runs, or the
        // request would not carry it.
        networkRegistration.setName(inputText)
        ExternalOnboarding.createNetwork(
          DeferredAction(footerModel, externalNetworkNameFragmentModel, 7),
          ErrorCallback(footerModel, 19)
        )
      }

      10 -> {
        result as FancySpinnerModel
        val fancySpinnerModel = secondArg as FancySpinnerModel
        // The clicked model passed as result is ignored; the captured spinner's state decides, and
        // the flow advances only when it is CHECKED, while any other state does nothing.
        if (fancySpinnerModel.state == FancySpinnerState.CHECKED) {
          val externalNonpaidPlanBuyFragmentModel = firstArg as ExternalNonpaidPlanBuyFragmentModel
          externalNonpaidPlanBuyFragmentModel.strategy.goForward()
        }
      }

      11 -> {
        result as FancySpinnerModel
        val fancySpinnerModel = secondArg as FancySpinnerModel
        // The same rule as the previous case: the payment-success screen advances only while the
        // captured spinner is CHECKED.
        if (fancySpinnerModel.state == FancySpinnerState.CHECKED) {
          val externalPaymentSuccessFragmentModel = firstArg as ExternalPaymentSuccessFragmentModel
          externalPaymentSuccessFragmentModel.strategy.goForward()
        }
      }

      12 -> {
        result as ButtonModel
        val externalPlanSelectionFragmentModel = secondArg as ExternalPlanSelectionFragmentModel
        // A signed-in user is signed out behind a dark loading dialog, with the captured
        // SubscriptionHandler and a SignOutCallback; anyone else branches straight into the
        // SIGN_IN strategy with screen NONE and the two flags shown.
        if (externalPlanSelectionFragmentModel.isSignedIn()) {
          LoadingDialog.showDark()
          Timber.d("Signing Out...")
          App.signOut(firstArg as SubscriptionHandler, SignOutCallback(13))
        } else {
          Timber.d("Branching to Sign In...")
          externalPlanSelectionFragmentModel.beginStrategy(ExternalOnboardingStrategy.SIGN_IN, ExternalOnboardingScreen.NONE, false, true)
        }
      }

      13 -> {
        result as ButtonModel
        val buttonModel = secondArg as ButtonModel
        // The button is marked busy before the branch; Network.intermediate() decides whether the
        // internal UI is used, which receives the shared credentials, a title string resource, the
        // SSO URL and success and failure handlers bound to the screen model, while the external
        // path only opens the URL.
        buttonModel.markBusy()
        Timber.d("Attempting SSO Sign In...")
        val useInternalUI = Network.intermediate().ssoUseInternalBrowser
        val ssoAuthFragmentModel = firstArg as ExternalSSOAuthFragmentModel
        if (useInternalUI) {
          Timber.d("Launching Internal Sign In UI for SSO...")
          AppSession.authorizeSso(
            ExternalOnboarding.userCredentials,
            MNString.fromStringRes(2131888216),
            Network.intermediate().ssoAuthenticationUrl,
            SuccessHandler(ssoAuthFragmentModel, 1),
            FailureHandler(ssoAuthFragmentModel, 2)
          )
        } else {
          Timber.d("Launching External Sign In UI for SSO...")
          AppUtil.launchBrowserExclusive(Network.intermediate().ssoAuthenticationUrl)
        }
      }

      14 -> {
        result as List<String>
        // The captured query is passed along with the results, so they are applied against the
        // query they answered.
        val hashtagAdapter = firstArg as HashtagAdapter
        val query = secondArg as String
        HashtagAdapter.applySearchResults(query, hashtagAdapter, result)
      }

      15 -> {
        result as CommandError
        // A promotion-sent debug entry tagged with the live space id is logged before the error
        // goes to the captured consumer.
        LivestreamDebugLog.toLivestreamDebug((secondArg as LiveSpaceImpl).id, ApiResponsePromotionSentBody())
        (firstArg as MNConsumer<CommandError>).accept(result)
      }

      16 -> {
        result as LiveSpaceData
        val successHandler = firstArg as MNAction
        val liveSpaceImpl = secondArg as LiveSpaceImpl
        // The fetched data, the space and the success action are all handed to a static helper on
        // LiveSpaceImpl.
        LiveSpaceImpl.applyFetchedData(liveSpaceImpl, successHandler, result)
      }

      17 -> {
        result as SegmentData
        // Segments follow the same pattern as live spaces, with the captured segment and action.
        SegmentImpl.applyFetchedData(secondArg as SegmentImpl, firstArg as MNAction, result)
      }

      18 -> {
        result as CommandError
        Timber.d("Sign Up Failed. Error creating MembershipStatus...")
        ToastUtil.showError(result)
        val signUpFragmentModel = secondArg as ExternalNetworkJoinSignUpFragmentModel
        // After the error toast, the create-account button is re-enabled and set idle so the user
        // can retry, and then the error is forwarded.
        signUpFragmentModel.createAccountButtonModel.markEnabled(true)
        signUpFragmentModel.createAccountButtonModel.markIdle()
        (firstArg as ErrorConsumer).accept(result)
      }

      19 -> {
        result as ListData<EventInstanceData>
        // Only the first item counts; an empty list skips the indicator update, but the action in
        // firstArg still runs.
        val resultEvent = result.items.firstOrNull()

        resultEvent?.let {
          IndicatorsRepository.updateUpcomingEvent(
            (secondArg as FlexSpaceEventImpl).parentId,
            Event(resultEvent.event)
          )
        }

        (firstArg as MNAction).run()
      }

      20 -> {
        result as CommandError
        Timber.w("Failed to fetch upcoming Event for Space ${(secondArg as FlexSpaceEventImpl).parentId}")
        (firstArg as MNConsumer<CommandError>).accept(result)
      }

      21 -> {
        result as List<FeedCard>
        val remoteTopFeedIds = (secondArg as NetworkFeedImpl).remoteTopFeedIds
        // At most getLastSeenFeedIdsCap() card ids are kept, in list order; with a cap of 20 and
        // 35 cards the first 20 ids are stored, and fewer cards keep them all, while the consumer
        // always gets the full list.
        remoteTopFeedIds.setAll(result.take(AppConfig.getLastSeenFeedIdsCap()).map { it.id })
        (firstArg as MNConsumer<List<FeedCard>>).accept(result)
      }

      22 -> {
        result as String
        val titleComponent = firstArg as TitleComponent
        val fragment = secondArg as BaseConversationDetailFragment
        // Menu choices are matched by exact string and anything else is ignored; BLOCK only
        // navigates back, while MUTE and ARCHIVE act on the fragment's conversation.
        when (result) {
          "BLOCK" -> FragmentNavigator.handleBackPressed()
          "MUTE" -> fragment.conversation.toggleMute(fragment, DeferredAction(fragment, titleComponent, 14))
          "ARCHIVE" -> fragment.conversation.archive(fragment, ConversationDetailCallback(fragment, 7))
        }
      }

      23 -> {
        result as IconGutterModel
        val fragment = secondArg as BaseConversationDetailFragment
        val moreMenuListener = firstArg as MNConsumer<String>
        // The menu is picked by conversation kind in the order single user, group, all-member,
        // thread; a single-user chat with no paired member shows nothing, and so does a
        // conversation that matches no kind.
        if (fragment.conversation.isSingleUser) {
          val pairedMember = fragment.conversation.pairedMember
          if (pairedMember != null) {
            DialogUtil.showPairConversationMoreMenu(
              Person.create(pairedMember),
              fragment.viewModel.conversationId,
              fragment.conversation.isMuted,
              moreMenuListener
            )
          }
        } else if (fragment.conversation.isGroupChat) {
          DialogUtil.showGroupConversationMoreMenu(fragment.viewModel.conversationId, fragment.conversation.isMuted, moreMenuListener)
        } else if (fragment.conversation.isAllMemberChat) {
          DialogUtil.showAllMemberChatConversationMoreMenu(fragment.viewModel.conversationId, fragment.conversation.isMuted, moreMenuListener)
        } else if (fragment.conversation.isThread) {
          DialogUtil.showThreadConversationMoreMenu(fragment.viewModel.conversationId, fragment.conversation.isMuted, moreMenuListener)
        }
      }

      24 -> {
        result as IconGutterModel
        (secondArg as ConversationListFragment).setEditMode(true)
        val titleModel = firstArg as TitleModel
        titleModel.togglePrimaryRightGone()
        titleModel.toggleSecondaryRightGone()
        titleModel.markDirty()
      }

      25 -> {
        result as String
        val fragment = firstArg as ConversationListFragment
        val conversation = secondArg as Conversation
        // MUTE and ARCHIVE act on the captured conversation with the fragment as context; any
        // other string is ignored.
        when (result) {
          "MUTE" -> conversation.toggleMute(fragment, DeferredAction(conversation, fragment, 15))
          "ARCHIVE" -> conversation.archive(fragment, ConversationArchiveCallback(conversation, 1))
        }
      }

      26 -> {
        result as ConversationData
        // An id of -1 marks a conversation that does not exist yet; an existing one is loaded in
        // the fragment's lifecycleScope, so the loader is cancelled when that lifecycle ends.
        if (result.id != -1L) {
          val fragment = secondArg as ConversationMemberFragment
          fragment.lifecycleScope.launch(block = ConversationMembersLoader(fragment, result, null))
        } else {
          // No conversation exists yet: build a partial one from the selected members plus the current user
          val avatar = Avatar.createForPerson(User.current().toPersonThin())
          // The current user's avatar is appended to the captured list itself, so the member count
          // includes that user; for example, two selected members give a count of 3.
          val avatars = firstArg as MutableList<Avatar>
          avatars.add(avatar)
          result.memberCount = avatars.size
          result.users = avatars.map { it.person }
          PairConversationDetailFragment.launchForPartialConversation(result)
        }
      }

      27 -> {
        result as PaginationResult
        // The result is destructured into fullRefresh, direction and the number of loaded items.
        val (fullRefresh, direction, count) = result
        val fragment = secondArg as LegacyBaseConversationDetailFragment
        val adapter: RecyclerView.Adapter<*> = firstArg as ComponentAdapter
        // The first load clears the flag, scrolls to count + 1, marks the conversation read when
        // allowed and redraws everything; for example, 30 loaded items scroll to position 31.
        if (fragment.initialLoad) {
          fragment.initialLoad = false
          fragment.recyclerComponent.recycler.scrollToPosition(count + 1)
          if (fragment.shouldMarkMessagesRead()) {
            fragment.conversation.markRead(fragment)
          }
          adapter.notifyDataSetChanged()
        } else if (fullRefresh) {
          adapter.notifyDataSetChanged()
        } else {
          when (direction) {
            ComponentAdapter.PaginationDirection.BACKWARDS -> {
              // For backward paging, removal at position 0 is notified when no earlier page
              // remains, then the new items are inserted at the top; 10 items occupy positions 0
              // to 9, and a count of 0 skips the insertion.
              if (!fragment.conversation.previousPageLoadStrategy.hasMore) {
                fragment.adapter.notifyItemRemoved(0)
              }
              if (count > 0) {
                fragment.adapter.notifyItemRangeInserted(0, count)
              }
            }
            ComponentAdapter.PaginationDirection.FORWARD -> {
              if (!fragment.conversation.nextPageLoadStrategy.hasMore) {
                // For forward paging, removal just after the last data item is notified when no
                // later page remains, then the inserted range ends at lastDataItemIndex; with
                // index 49 and count 10 the range is 40 to 49.
                fragment.adapter.notifyItemRemoved(fragment.adapter.lastDataItemIndex + 1)
              }
              if (count > 0) {
                fragment.adapter.notifyItemRangeInserted(fragment.adapter.lastDataItemIndex - count + 1, count)
              }
            }
          }
        }
      }

      28 -> {
        result as IconGutterModel
        val fragment = secondArg as LegacyBaseConversationDetailFragment
        val moreMenuListener = firstArg as ConversationMoreMenuListener
        // Menus are chosen as in case 23, but by conversation id, and there is no thread branch,
        // so a thread conversation shows no menu here.
        if (fragment.conversation.isSingleUser) {
          val pairedMember = fragment.conversation.pairedMember
          if (pairedMember != null) {
            DialogUtil.showPairConversationMoreMenu(
              Person.create(pairedMember),
              fragment.conversation.id,
              fragment.conversation.isMuted,
              moreMenuListener
            )
          }
        } else if (fragment.conversation.isGroupChat) {
          DialogUtil.showGroupConversationMoreMenu(fragment.conversation.id, fragment.conversation.isMuted, moreMenuListener)
        } else if (fragment.conversation.isAllMemberChat) {
          DialogUtil.showAllMemberChatConversationMoreMenu(fragment.conversation.id, fragment.conversation.isMuted, moreMenuListener)
        }
      }

      else -> {
        // The fallback for any unlisted case ignores the Int value, records the current time as
        // the last scroll time and hides the keyboard for the recycler's root view.
        result as Int
        (secondArg as LegacyBaseConversationDetailFragment).lastScrollTime = System.currentTimeMillis()
        AppUtil.hideKeyboard((firstArg as RecyclerComponent).rootView)
      }
    }
  }
}
