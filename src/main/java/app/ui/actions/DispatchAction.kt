/*
 * Serializable action that casts its stored target to the type its opcode expects and performs one
 * small UI, navigation or model step on it. Callers create it with a target and an opcode, and
 * runThrows picks the branch in one when. A target that does not match its opcode fails with
 * ClassCastException at the cast. Opcode 1 schedules a fresh copy of itself, so it runs as a
 * repeating loop.
 */
package app.ui.actions

import callbacks.FailureCallback
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToFlexSpaceCollection
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.network.body.ProgressRequestBody
import com.syrino.android.app.utils.IntercomUtil
import com.syrino.android.data.json.EventPassData
import com.syrino.android.data.models.User
import com.syrino.android.features.content.composer.component.ComposerComponentModel
import com.syrino.android.features.feed.cards.prompt.advertisement.AdvertisementPromptComponent
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSetContainerComponent
import com.syrino.android.features.feed.cards.prompt.profile.avatar.LargeAvatarPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView
import com.syrino.android.features.live.models.LiveAttendeeAvatar
import com.syrino.android.features.live.models.MicrophoneMeter
import com.syrino.android.features.live.views.fragments.InviteSpeakerFragment
import com.syrino.android.features.live.views.fragments.LiveSpaceParticipantsFragment
import com.syrino.android.features.media.AssetHandler
import com.syrino.android.features.media.attachments.file.FileAttachment
import com.syrino.android.features.media.attachments.file.FileAttachmentComponent
import com.syrino.android.features.media.attachments.link.collection.CollectionLinkAttachmentComponent
import com.syrino.android.features.media.attachments.link.event.EventLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.event.EventLinkAttachmentSmallComponent
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalAccountManagementFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalAlertPendingApprovalOnlyFragmentModel
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalPrivateScreeningQuestionsFragmentModel
import com.syrino.android.features.onboarding.internal.models.BaseInternalOnboardingFragmentModel
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.screens.InternalNonpaidPlanBuyFragment
import com.syrino.android.features.onboarding.internal.screens.InternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.internal.screens.InternalPlanSelectionFragment
import com.syrino.android.features.settings.viewmodels.SettingsPrivateResponsesFragmentModel
import com.syrino.android.features.web3.components.WalletListItemModel
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.screens.ExternalWalletConfirmationFragment
import com.syrino.android.features.webui.screens.WebFragment
import com.syrino.android.features.welcomechecklist.components.WelcomeDetailComponent
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.utils.sendNavigationCommand
import permissions.PermissionCallback
import subscriptions.SubscriptionCallback
import java.io.Serializable
import kotlin.math.log10

/**
 * Runs one of several small UI actions on [target], chosen by [opcode].
 */
class DispatchAction(
    private val target: Any,
    private val opcode: Int,
) : MNAction, Serializable {

    /**
     * Most branches cast target before doing anything else. Opcode 16 is the exception: it casts
     * only on the path that needs a SubscriptionHandler.
     */
    override fun runThrows() {
        when (opcode) {
            // Opcode 0 resets the dirty flag before navigating back, so the screen is no longer
            // marked as changed once the save succeeds.
            0 -> {
                val target = target as SettingsPrivateResponsesFragmentModel
                target.isDirty.value = false
                FragmentNavigator.handleBackPressed()
                ToastUtil.showSuccess(R.string.custom_field_save_success)
            }
            1 -> {
                val target = target as MicrophoneMeter
                if (target.isMicrophoneLive) {
                    // A null recorder or a null amplitude skips this reading, but the loop is
                    // still rescheduled below.
                    target.mediaRecorder?.maxAmplitude?.toDouble()?.let { amplitude ->
                        if (amplitude > 0.0) {
                            // Decibels are computed as 20·log10(amplitude). For example, 1000
                            // gives 60 dB and 32767 gives about 90.3 dB. Zero is skipped because
                            // log10(0) is negative infinity.
                            target.decibelConsumer.accept(20 * log10(amplitude))
                        }
                    }

                    // Queues a new opcode-1 action 200 ms later, so readings repeat about five
                    // times a second. The chain stops on the first run that finds isMicrophoneLive
                    // false.
                    AppUtil.runAfterDelay(200L, DispatchAction(target, 1))
                }
            }
            2 -> {
                val target = target as ProgressRequestBody.CountingSink
                // Opcode 2 only clears the sink's isThrottled flag. Any effect of that flag
                // happens inside the sink.
                target.isThrottled = false
            }
            3 -> {
                // Opcodes 3 and 7 do the same step on two prompt components: they turn host scroll
                // interception back on through the model's feed host.
                val target = target as AdvertisementPromptComponent
                target.model.feedHost.toggleHostScrollIntercept(true)
            }
            4 -> {
                val target = target as ComposerComponentModel
                target.markDirty()
            }
            5 -> {
                val target = target as WalletsListComposite
                target.textComponent.model.markBusy(false)
            }
            6 -> {
                val target = target as WalletListItemModel
                target.markIdle()
            }
            7 -> {
                val target = target as ProfilePromptSetContainerComponent
                target.model.feedHost.toggleHostScrollIntercept(true)
            }
            8 -> {
                val target = target as InviteSpeakerFragment
                // Opcodes 8 and 10 run the same two steps on two fragments. They toggle the
                // header's secondary right element and hide the search bar.
                target.headerComponent.model.toggleSecondaryRightVisible()
                target.searchBarComponent.model.gone()
            }
            9 -> {
                val target = target as LiveAttendeeAvatar
                // Opens the profile of the attendee behind this avatar, using the person's id.
                sendNavigationCommand(NavigateToProfile(target.person.id))
            }
            10 -> {
                val target = target as LiveSpaceParticipantsFragment
                target.headerComponent.model.toggleSecondaryRightVisible()
                target.searchBarComponent.model.gone()
            }
            11 -> {
                val target = target as ExternalAccountManagementFragmentModel
                // The busy state is cleared before the strategy goes back, so the button does not
                // stay busy after leaving.
                target.actionButtonModel.markBusy(false)
                target.strategy.goBack()
            }
            12 -> {
                // This cast only checks the target's type, because the card itself is not used
                // afterwards. The camera permission result goes to PermissionCallback(8).
                target as LargeAvatarPromptCard
                DevicePermissionHandler.handlePermission(
                    PermissionCallback(8),
                    DevicePermissionHandler.Permission.CAMERA
                )
            }
            13 -> {
                val target = target as ExternalAlertPendingApprovalOnlyFragmentModel
                target.onAlertAction()
            }
            14 -> {
                val target = target as ExternalPrivateScreeningQuestionsFragmentModel
                // Refreshes first so that updateSubmitEnabled works on the refreshed state.
                target.refresh()
                target.updateSubmitEnabled()
            }
            15 -> {
                val target = target as ExternalWalletConfirmationFragment
                // Restarts external onboarding with the PLAN_MODIFICATION strategy.
                target.viewModel.beginStrategy(ExternalOnboardingStrategy.PLAN_MODIFICATION)
            }
            16 -> {
                // Opcode 16 chooses one of three routes. A user who has not used Intercom is
                // registered behind a dark loading dialog, with the result going to the target as
                // a SubscriptionHandler. Otherwise, a registered client presents the messenger.
                // Failing both, the report-problem link opens.
                if (!User.current().usedIntercom) {
                    LoadingDialog.showDark()
                    IntercomUtil.registerUser(
                        true,
                        SubscriptionCallback(target as SubscriptionHandler, 3),
                        FailureCallback(18)
                    )
                } else if (IntercomUtil.isRegistered) {
                    IntercomUtil.client.present()
                } else {
                    // Used when the user has used Intercom before but IntercomUtil is not
                    // registered now.
                    UrlUtil.handleUrl(AppConfig.getReportProblemLink())
                }
            }
            17 -> {
                val target = target as EventPassData
                // Opens the event's external link in the browser.
                AppUtil.launchBrowser(target.externalEventLink)
            }
            18 -> {
                val target = target as FileAttachmentComponent
                val model = target.model

                // A registered click handler takes over the click. The file is downloaded in the
                // background only when no handler is set.
                if (model.hasClickHandler()) {
                    model.signalClick()
                } else {
                    // The attachment is converted to asset data before it is handed to
                    // AssetHandler.
                    AssetHandler.downloadFileInBackground(FileAttachment.asAssetData(model.fileAttachment))
                }
            }
            19 -> {
                val target = target as BaseInternalOnboardingFragmentModel
                // Opcodes 19 and 21 both start the MEMBERSHIP_STATUS strategy, one on the base
                // onboarding model and one on the nonpaid plan-buy model.
                target.beginStrategy(InternalOnboardingStrategy.MEMBERSHIP_STATUS)
            }
            20 -> {
                val target = target as InternalNonpaidPlanBuyFragment
                // Moves the fragment's spinner model to its next state.
                target.spinnerComponent.model.transition()
            }
            21 -> {
                val target = target as InternalNonpaidPlanBuyFragmentModel
                target.beginStrategy(InternalOnboardingStrategy.MEMBERSHIP_STATUS)
            }
            22 -> {
                val target = target as InternalPlanSelectionFragment
                // Turns on the fragment's body touch interception.
                target.toggleBodyTouchIntercept(true)
            }
            23 -> {
                val target = target as CollectionLinkAttachmentComponent
                val model = target.model

                // Collection links follow the same handler-first rule. Without a handler, a read
                // event is sent for the embedded link before navigating to the collection by its
                // id.
                if (model.hasClickHandler()) {
                    model.signalClick()
                } else {
                    model.collectionAttachment.sendReadEventForEmbeddedLink()
                    sendNavigationCommand(
                        NavigateToFlexSpaceCollection(model.collectionAttachment.collectionId)
                    )
                }
            }
            24 -> {
                val target = target as WebFragment
                // The flag is set before going back, so it is already in place the next time this
                // fragment resumes.
                target.killNextResume = true
                FragmentNavigator.handleBackPressed()
            }
            25 -> {
                val target = target as SmallCompletePromptView
                // Refreshes the user profile shown by the completed prompt view.
                target.updateUserProfile()
            }
            26 -> {
                val target = target as SmallIndividualPromptCard
                // The card asks its own prompt set to remove it.
                target.promptSet.dynamicRemovePrompt(target)
            }
            27 -> {
                val target = target as EventLinkAttachmentDefaultComponent
                val model = target.model

                // Opcodes 27 and 28 are identical apart from the component type, default or small.
                // Each prefers a click handler, and otherwise sends the read event and then opens
                // the event link's url.
                if (model.hasClickHandler()) {
                    model.signalClick()
                } else {
                    model.eventLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(model.eventLinkAttachment.url)
                }
            }
            28 -> {
                val target = target as EventLinkAttachmentSmallComponent
                val model = target.model

                if (model.hasClickHandler()) {
                    model.signalClick()
                } else {
                    model.eventLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(model.eventLinkAttachment.url)
                }
            }
            else -> {
                // Every opcode outside 0–28 lands here, so the target must be a
                // WelcomeDetailComponent, or the cast throws.
                val target = target as WelcomeDetailComponent
                val model = target.model

                model.toggleGone(true)

                // After hiding the detail, the current user's flag is cleared so the welcome
                // checklist detail is not shown again.
                User.current().shouldShowWelcomeChecklistDetail = false
            }
        }
    }
}
