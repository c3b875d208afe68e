/*
 * Routes one result value to one of many screen-specific handlers, choosing the handler by the
 * integer type fixed at construction. The type decides which concrete classes acceptThrows casts
 * owner, payload and value to, so an instance whose three arguments do not match its branch throws
 * a ClassCastException when it is called. Several branches hand further TaggedCallback,
 * TaggedAction or TaggedAction2 objects to controllers, so later results come back through the
 * same tag scheme. For example, branch 9 passes a type 10 callback that carries the same button
 * and screen model. Any type outside 0 through 15 runs the suggestion-checklist branch.
 */
package app.ui.callbacks

import actions.TaggedAction2
import com.syrino.android.R
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.fancyspinner.FancySpinnerModel
import com.syrino.android.app.component.fancyspinner.FancySpinnerState
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.TagData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.data.models.Tag
import com.syrino.android.data.models.VideoSource
import com.syrino.android.features.content.polls.views.fragments.lists.PublicAnswerersFragment
import com.syrino.android.features.content.polls.views.fragments.lists.PublicAnswerersList
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.content.posts.global.data.GlobalCreationSpacesPageableModel
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatus
import com.syrino.android.features.onboarding.internal.models.constants.InternalMembershipProblem
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.models.rest.response.InternalMembershipStatusData
import com.syrino.android.features.onboarding.internal.screens.InternalCancelProgressFragmentModel
import com.syrino.android.features.onboarding.internal.screens.InternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.internal.screens.InternalPaymentFragmentModel
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.web3.adapters.models.Wallets
import com.syrino.android.features.web3.components.ConfirmWalletModel
import com.syrino.android.features.web3.components.WalletsListModel
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.web3.screens.LegacyInternalWalletConfirmationFragment
import com.syrino.android.features.web3.screens.internal.InternalSelectWalletFragment
import com.syrino.android.features.web3.screens.internal.InternalWalletConfirmationFragment
import com.syrino.android.features.welcomechecklist.components.checklistitem.PostChecklistComponent
import com.syrino.android.features.welcomechecklist.components.checklistitem.PostChecklistModel
import com.syrino.android.features.welcomechecklist.components.checklistitem.SuggestionChecklistComponent
import com.syrino.android.features.welcomechecklist.components.checklistitem.SuggestionChecklistModel
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.CompletableDeferred
import app.listeners.ErrorActionConsumer
import modelactions.TaggedAction
import timber.log.Timber
import java.io.Serializable

/**
 * All three properties are read-only, so a given instance runs the same branch with the same owner
 * and payload on every accept call; only value changes between calls.
 */
class TaggedCallback (
    val owner: Any?,
    val payload: Any?,
    val type: Int
) : MNConsumer<Any?>, Serializable
{
    // Casts to generic types such as MNConsumer<Any?>, ListData<TagData> and
    // CompletableDeferred<PageLoadResult> cannot be checked at runtime because of type erasure,
    // hence the suppression.
    @Suppress("UNCHECKED_CAST")
    override fun acceptThrows(value: Any?)
    {
        // The type is not validated, and each branch assumes its own owner and payload classes.
        // Reusing a type number for a new purpose needs every creator of that type to change as
        // well.
        when (type)
        {
            // Owner is the ConfirmWalletModel, value is the MNAction handed in by the caller, and
            // payload is the legacy confirmation screen, which is cast twice below.
            0 -> { //Action to Buy Bundle with Selected Wallet (legacy screen)
                val compFragmentModel = (owner as ConfirmWalletModel)
                val toggleButtonOnRegister  = (value as MNAction)
                // The analytics event is sent before the purchase request, so a submission is
                // recorded even when buyBundle later reports an error.
                LegacyAnalytics.sendEvent("submitted member_funnel", "submit", "member_funnel",
                    "bundle_buy_crypto_wallet_form_internal")
                // The model is marked busy before the request starts, and this branch never clears
                // that state. The success and error objects built below are the only later code
                // that receives the model or the action.
                compFragmentModel.markBusy()
                // The success path is tag 25 of TaggedAction2 with the action, model and screen.
                // The failure path is ErrorActionConsumer code 11 with the same action.
                PaymentController.buyBundle(
                    payload as LegacyInternalWalletConfirmationFragment,
                    compFragmentModel.bundle,
                    compFragmentModel.plan.id,
                    compFragmentModel.wallet,
                    TaggedAction2(toggleButtonOnRegister, (compFragmentModel), 25, payload as LegacyInternalWalletConfirmationFragment),
                    ErrorActionConsumer(11, toggleButtonOnRegister))
            }
            // Value is the newly created Wallet; owner holds the wallet list and payload is the
            // action to run once the list has been reset.
            1 -> { //the wallet creation was successful...
                val createdWallet = (value as Wallet)
                Timber.d("Result from Create Wallet: $createdWallet")
                val walletListModel = (owner as WalletsListModel)
                // Empties the loaded wallets and sets hasNext to true, so the list holds no items
                // but reports more pages. The hard cast below throws if walletsList is not a
                // Wallets, unlike the as? cast in branch 5.
                walletListModel.walletsList.clear()
                (walletListModel.walletsList as Wallets).hasNext = true
                walletListModel.markDirty()
                // The success toast is shown before the payload action runs, and that action is
                // always the last step of this branch.
                ToastUtil.showSuccess(R.string.savedChanges)
                (payload as MNAction).run()
            }
            // The loading dialog is closed before any tab exists. Each poll choice then gets one
            // tab keyed by its id, labelled with its short display string, and backed by a new
            // PublicAnswerersList for that choice.
            2 -> { //Poll space loaded, register one tab per choice
                val compFragment = owner as PublicAnswerersFragment
                LoadingDialog.close()
                for (option in compFragment.pollCardLazy.value.choices.rawDataList)
                {
                    compFragment.registerTab(
                        option.id,
                        compFragment.pollCardLazy.value.choices.getShortDisplayString(option.id),
                        PublicAnswerersList.create(compFragment.pollCardLazy.value, option))
                }

                // The payload action runs only after every choice has been registered, so it sees
                // the full set of tabs.
                MNCallback.safeInvoke(payload as MNAction)
            }
            // Value is one fetched page of answerers. hasAnswerers reflects only this page, and an
            // empty list sets it to false but is still forwarded to the payload consumer.
            3 -> { //Answerers page fetched
                val members = value as List<*>
                (owner as PublicAnswerersList).hasAnswerers = members.isNotEmpty()
                (payload as MNConsumer<Any?>).accept(members)
            }
            // Payload is the member just chosen. For example, with A selected, choosing B
            // refreshes A and then B, while choosing A again refreshes A only once because the
            // inequality check (equals-based) fails.
            4 -> { //Member selected, refresh the old and the new selection
                val compFragment = owner as PublicAnswerersList
                val member = payload as MemberData
                if (compFragment.selectedMember != member) {
                    compFragment.notifyItemChanged(compFragment.selectedMember)
                }
                // The selection must be stored before the second refresh, so that the row for the
                // new member redraws as selected.
                compFragment.selectedMember = member
                compFragment.notifyItemChanged(member)
            }
            // The local owner shadows the property and holds the select-wallet screen, whose
            // wallet component and confirm button are reset below.
            5 -> { //Wallet created from the select wallet screen
                val owner = (owner as InternalSelectWalletFragment)
                //Refresh WalletListModel and disable the Select Button until a wallet is picked again
                val walletListModel = owner.walletsComponent.walletsListModel
                walletListModel.walletsList.clear()
                (walletListModel.walletsList as? Wallets)?.hasNext = true
                // The selection becomes a fresh empty Wallet rather than null, and the confirm
                // button stays disabled until the user picks again.
                owner.selectedWallet = Wallet()
                val confirmButtonModel = owner.confirmButton.model
                // The button is disabled and then marked dirty, so the disabled state is redrawn.
                // The list is marked dirty after that.
                confirmButtonModel.markDisabled()
                confirmButtonModel.markDirty()
                walletListModel.markDirty()
                ToastUtil.showSuccess(R.string.savedChanges)
                (payload as MNAction).run()
            }
            // Same purchase flow as branch 0, but for the newer confirmation screen. Success uses
            // TaggedAction2 tag 26 and failure uses ErrorActionConsumer code 15, both carrying the
            // caller's action.
            6 -> { //Action to Buy Bundle with Selected Wallet
                val compFragmentModel = (owner as ConfirmWalletModel)
                val notifyParentInternalOnboardingToRefresh = (value as MNAction)
                LegacyAnalytics.sendEvent("submitted member_funnel", "submit", "member_funnel",
                    "bundle_buy_crypto_wallet_form_internal")
                compFragmentModel.markBusy()
                PaymentController.buyBundle(
                    payload as InternalWalletConfirmationFragment,
                    compFragmentModel.bundle,
                    compFragmentModel.plan.id,
                    compFragmentModel.wallet,
                    TaggedAction2(notifyParentInternalOnboardingToRefresh, (compFragmentModel), 26, payload as InternalWalletConfirmationFragment),
                    ErrorActionConsumer(15, notifyParentInternalOnboardingToRefresh))
            }
            // Value is the fetched membership status, owner is the shared
            // InternalMembershipStatus, and payload receives the resulting problem.
            7 -> { //Determine the membership problem from the fetched membership status
                val internalMembership = (value as InternalMembershipStatusData)
                val membershipStatus = owner as InternalMembershipStatus
                val consumer = payload as MNConsumer<Any?>
                // The fetched data is stored first because the gate checks below read it back
                // through membershipStatus.data.
                membershipStatus.data = internalMembership
                // A status counts as the same session only when it is non-empty and its plan id
                // equals the plan in InternalOnboarding.paymentInfo. Anything else starts a new
                // onboarding session.
                if(!internalMembership.isEmpty && internalMembership.planId == InternalOnboarding.paymentInfo.plan.id) {
                    // A blank archivedAt is treated as not archived. Any non-blank value leads to
                    // PAID_BUNDLE_ARCHIVED.
                    if (internalMembership.bundle.archivedAt.isBlank()) {
                        // The plan is looked up by id in the bundle's own plan list. No match
                        // gives PAID_BUNDLE_UNAVAILABLE, and so does a match whose isNotPaid is
                        // false.
                        val targetPlan = (internalMembership.bundle.plans.find{data -> data.id == internalMembership.planId})
                        if (targetPlan != null) {
                            if(targetPlan.isNotPaid){
                                // Copy the Bundle from the membership status
                                val targetBundle = BundleData()
                                // Only id, name, archivedAt and avatarUrls are copied. Every other
                                // field of the new BundleData keeps its default before it is
                                // stored in paymentInfo together with the plan.
                                targetBundle.id = internalMembership.bundle.id
                                targetBundle.name = internalMembership.bundle.name
                                targetBundle.archivedAt = internalMembership.bundle.archivedAt
                                targetBundle.avatarUrls = internalMembership.bundle.avatarUrls
                                //NOTE: Set "Bundle" "Plan" from the queried "Data" -> aka InternalMembershipStatusData
                                InternalOnboarding.paymentInfo.setBundlePlanAndInviteToken(targetBundle, targetPlan)

                                val status: InternalMembershipStatusData = membershipStatus.data
                                // Conditions are tested top to bottom and the first match wins.
                                // For example, questions gate only, not answered and
                                // allQuestionsOptional true matches PAID_QUESTIONS_UNANSWERED
                                // before the third case is reached.
                                when {
                                    // Questions and approval gates are disabled, just have the user pay.
                                    !status.profileQuestionsGateRequired && !status.approvalGateRequired -> {
                                        membershipStatus.problem = InternalMembershipProblem.PAID_GATELESS_PENDING_PAYMENT
                                    }
                                    // Only the Profile Questions Gate is required and the user has NOT answered the questions.
                                    status.profileQuestionsGateRequired && !status.approvalGateRequired && !status.profileQuestionsAnswered -> {
                                        membershipStatus.problem = InternalMembershipProblem.PAID_QUESTIONS_UNANSWERED
                                    }
                                    // Only the Profile Questions Gate is required and the questions are satisfied.
                                    status.profileQuestionsGateRequired &&
                                    !status.approvalGateRequired &&
                                    (status.bundle.allQuestionsRequired || status.bundle.allQuestionsOptional ||
                                    InternalOnboarding.requestAccess.allRequiredQuestionsAnswered) -> {
                                        membershipStatus.problem = InternalMembershipProblem.PAID_QUESTIONS_PENDING_PAYMENT
                                    }
                                    //The Bundle has approval required but not questions..
                                    status.approvalGateRequired && !status.profileQuestionsGateRequired && status.inviteRequest.status == "pending" -> {
                                        membershipStatus.problem = InternalMembershipProblem.PAID_APPROVAL_PENDING
                                    }
                                    //The Bundle has approval and questions required and the user has not answered the questions.
                                    status.approvalGateRequired && status.profileQuestionsGateRequired && !status.profileQuestionsAnswered -> {
                                        membershipStatus.problem = InternalMembershipProblem.PAID_QUESTIONS_AND_APPROVAL_UNANSWERED
                                    }
                                    //The Bundle has approval and questions required and the user has finished the questions but the request is still pending...
                                    status.approvalGateRequired && status.profileQuestionsGateRequired && status.profileQuestionsAnswered && status.inviteRequest.status == "pending" -> {
                                        membershipStatus.problem = InternalMembershipProblem.PAID_QUESTIONS_AND_APPROVAL_PENDING
                                    }
                                    else -> {
                                        // Reached when no earlier case matched, for example
                                        // approval gate only with a non-pending request. The
                                        // outcome then depends on the invite status and on
                                        // membershipStatus.gateType, not on the gate flags in the
                                        // fetched data.
                                        when(status.inviteRequest.status){
                                            //The Request was Approved
                                            "approved" -> {
                                                membershipStatus.problem =
                                                when(membershipStatus.gateType) {
                                                    BundleThinData.GateType.APPROVAL_ONLY -> {
                                                        InternalMembershipProblem.PAID_APPROVAL_PENDING_PAYMENT
                                                    }

                                                    BundleThinData.GateType.QUESTIONS_WITH_APPROVAL -> {
                                                        InternalMembershipProblem.QUESTIONS_AND_APPROVAL_PENDING_PAYMENT
                                                    }
                                                    else -> {
                                                        // An approved request on any gate type other than
                                                        // the two listed is logged and mapped to UNKNOWN,
                                                        // which is still passed to the consumer.
                                                        Timber.e("Request for approval was approved but not sure of the gate type to be approved on.")
                                                        InternalMembershipProblem.UNKNOWN
                                                    }
                                                }
                                            }
                                            //The Request was Rejected
                                            "rejected" -> {
                                                membershipStatus.problem = when(membershipStatus.gateType){
                                                    BundleThinData.GateType.APPROVAL_ONLY -> {
                                                        InternalMembershipProblem.PAID_APPROVAL_DENIED
                                                    }
                                                    BundleThinData.GateType.QUESTIONS_WITH_APPROVAL -> {
                                                        InternalMembershipProblem.PAID_QUESTIONS_AND_APPROVAL_DENIED
                                                    }
                                                    else -> {
                                                        Timber.e("Request for approval was rejected but not sure of the gate type to be rejected on.")
                                                        InternalMembershipProblem.UNKNOWN
                                                    }
                                                }
                                            }
                                            else -> {
                                                Timber.e("Request for approval was neither approved nor rejected.")
                                                membershipStatus.problem = InternalMembershipProblem.UNKNOWN
                                            }
                                        }
                                    }
                                }
                                // Every path of the when above assigns problem, so the consumer
                                // receives exactly one value per call.
                                consumer.accept(membershipStatus.problem)
                            }
                            else {
                                // Selected plan is no longer available for this bundle.
                                membershipStatus.problem = InternalMembershipProblem.PAID_BUNDLE_UNAVAILABLE
                                // Each outer exit of this branch stores the problem on the shared
                                // status before passing the same value to the consumer.
                                consumer.accept(membershipStatus.problem)
                            }
                        }
                        else {
                            // Bundle no longer supports the selected plan.
                            membershipStatus.problem = InternalMembershipProblem.PAID_BUNDLE_UNAVAILABLE
                            consumer.accept(membershipStatus.problem)
                        }

                    } else {
                        // Bundle is archived, cannot join...
                        membershipStatus.problem = InternalMembershipProblem.PAID_BUNDLE_ARCHIVED
                        consumer.accept(membershipStatus.problem)
                    }
                } else {
                    //no matching session, so let's start a new session
                    membershipStatus.problem = InternalMembershipProblem.STARTING_NEW_INTERNAL_ONBOARDING_SESSION
                    consumer.accept(membershipStatus.problem)
                }
            }
            // The fetched data is stored and its bundle's profile questions are copied into
            // requestAccess before the payload action runs, so that action can read both.
            8 -> { //Membership status created for the Request Access Layer
                val internalMembership = (value as InternalMembershipStatusData)
                (owner as InternalMembershipStatus).data = internalMembership
                InternalOnboarding.requestAccess.questions = internalMembership.bundle.profileQuestions
                (payload as MNAction).run()
            }
            // Value is the cancel button, which is marked busy before the request. Success goes to
            // TaggedAction tag 0 on the screen model, and failure goes to a type 10 callback
            // holding the button and model.
            9 -> { //Cancel Progress Button
                val compFragmentButton = value as ButtonModel
                compFragmentButton.markBusy(true)
                val compFragmentModel = payload as InternalCancelProgressFragmentModel
                // The bundle id comes from the shared paymentInfo, so it must already be set when
                // this runs. The owner is used as the SubscriptionHandler for the request.
                InternalOnboarding.membershipStatus.cancelProgress(owner as SubscriptionHandler, InternalOnboarding.paymentInfo.bundle.id,
                    TaggedAction(compFragmentModel, 0),
                    TaggedCallback(compFragmentButton, compFragmentModel, 10))
            }
            // Runs after branch 9's request fails and receives a CommandError. The button's busy
            // state is cleared before the error dialog is shown, and the dialog gets TaggedAction
            // tag 1 on the same model.
            10 -> { //Cancel Progress failed
                val cancelProgressButtonDataModel = owner as ButtonModel
                cancelProgressButtonDataModel.markBusy(false)
                val compFragmentModel = payload as InternalCancelProgressFragmentModel
                DialogUtil.showError((value as CommandError), TaggedAction(compFragmentModel, 1))
            }
            // Value is ignored. Only the CHECKED spinner state moves the non-paid plan strategy
            // forward, and every other state does nothing.
            11 -> { //Go forward once the spinner is checked
                if ((owner as FancySpinnerModel).state == FancySpinnerState.CHECKED) {
                    (payload as InternalNonpaidPlanBuyFragmentModel).strategy.goForward()
                }
            }
            // Value is the purchase error, owner is the payment screen model, and payload is an
            // action invoked on both paths.
            12 -> { //Internal Payment buy bundle failed
                val commandError:CommandError = value as CommandError
                // Status 410 is treated as the plan being gone. The shared problem is set before
                // the membership-status strategy begins, so that strategy can read it.
                if(commandError.status == 410) {
                    Timber.w("Selected Plan is no longer valid. Direct User to Membership Status...")
                    InternalOnboarding.membershipStatus.problem = InternalMembershipProblem.PAID_BUNDLE_UNAVAILABLE
                    (owner as InternalPaymentFragmentModel).beginStrategy(InternalOnboardingStrategy.MEMBERSHIP_STATUS)
                    // On the 410 path no error dialog is shown, and only the payload action runs
                    // after the strategy switch.
                    MNCallback.safeInvoke(payload as MNAction)
                }
                else {
                    Timber.w("Buy Bundle Failed with Error: %s", commandError.message)
                    // For any other status the payload action runs first, and then the error
                    // dialog shows the error message.
                    MNCallback.safeInvoke(payload as MNAction)
                    DialogUtil.showError(commandError)
                }
            }
            // Owner is the pageable spaces model and payload is the deferred waiting for this
            // page's outcome.
            13 -> { //Creation spaces page received
                val dataListData = (value as ListData<TagData>)
                val spacesModel = owner as GlobalCreationSpacesPageableModel
                // The page counter advances even for an empty page. For example, page 2 returning
                // no items moves it to 3 and completes with Success(0, false).
                spacesModel.page++
                if (dataListData.isNotEmpty())
                {
                    // Each item is force-unwrapped, so a null entry in the page throws a
                    // NullPointerException before the deferred is completed.
                    spacesModel.spaces.addAll(dataListData.items.map { tagData -> Tag.create(tagData!!) })
                }

                // Success carries the item count and whether this page had items. If the deferred
                // was already completed, complete returns false and that result is ignored.
                val result = PageLoadResult.Success(dataListData.size(), dataListData.isNotEmpty())
                ((payload as CompletableDeferred<PageLoadResult>)
                    .complete(result))
            }
            14 -> {
                // Error handling is delegated entirely to VideoSource.handleError with the source,
                // the payload consumer and the error.
                VideoSource.handleError(owner as VideoSource, payload as MNConsumer<Any?>, value as CommandError)
            }
            15 -> {
                (owner as PostChecklistComponent).checkItem()
                ContentController.selectPostId((payload as PostChecklistModel).post.postData.id)
                    .withSpinner(true)
                    .withLoggingErrorHandler()
                    .go()
            }
            else -> {
                (owner as SuggestionChecklistComponent).checkItem()
                // Every type not matched above lands here, including negatives and numbers above
                // 15. The item is checked first, and then the suggestion's action URL is passed to
                // DeepLinkManager with the flags true and false.
                DeepLinkManager.handleLink((payload as SuggestionChecklistModel).suggestion.actionUrl,
                                           true,
                                           false)
            }
        }
    }
}
