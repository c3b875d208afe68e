/*
 * Routes one callback result to one of several handler bodies, picked by an integer case number
 * fixed when the instance is built. Each instance holds two untyped references, and the case
 * number decides both how `result` is cast and what those references are cast to. The creator must
 * pair each case number with matching argument types, or `acceptThrows` fails with a
 * ClassCastException. Branches update fragments, popups and UI models after network or device
 * results, or start follow-up network calls that take other dispatcher objects as callbacks. Any
 * case number other than 0 to 28 falls through to the wallet-list reset in the `else` branch.
 */
package app.dispatch4

import android.graphics.drawable.TransitionDrawable
import android.widget.ImageView
import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.amazonaws.services.chime.sdk.meetings.device.MediaDeviceType
import com.google.firebase.messaging.o_2
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.navigation.builders.SpaceAboutNavigationBuilder
import com.syrino.android.app.navigation.deeplink.DeepLinkContext
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.InviteData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.ReferralLinkData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.data.json.space.GeneratedSegmentData
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.features.content.composer.adapters.MentionMemberAdapter
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.features.content.shared.StackedAvatarModel
import com.syrino.android.features.content.shared.data.DraftPost
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.events.screens.RsvpMembersFragment
import com.syrino.android.features.events.screens.RsvpMembersList
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupComposite
import com.syrino.android.features.live.components.PermissionsRequestComposite
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.features.live.views.fragments.LiveSpaceParticipantsFragment
import com.syrino.android.features.media.attachments.video.VideoAttachmentComponent
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.start.splash.components.ExternalSplashBaseComponent
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalProfilePhotoFragmentModel
import com.syrino.android.features.settings.fragments.SettingsPlanFragment
import com.syrino.android.features.settings.fragments.SettingsPlanToggleFragment
import com.syrino.android.features.settings.fragments.SpaceManagementFragment
import com.syrino.android.features.settings.fragments.StrictPrivacyPopup
import com.syrino.android.features.web3.adapters.models.Wallets
import com.syrino.android.features.web3.components.ConfirmWalletComposite
import com.syrino.android.features.web3.components.WalletListItemModel
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.connection.BaseWalletConnector
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.web3.screens.ExternalSelectWalletFragment
import com.syrino.android.features.web3.screens.LegacyInternalSelectWalletFragment
import com.syrino.android.models.configs.SharedPrefsConfig
import com.syrino.android.models.utils.SharedPrefUtil
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.DropdownModel
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.SwitchModel
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.fragments.JoinFailureCallback
import app.actions3.ButtonResultConsumer
import app.avatar.AvatarSelectAction
import app.composer.AttachmentAddedHandler
import app.coursedata.CourseDataLoadedCallback
import app.coursework.actions.CourseFetchFailureHandler
import app.coursework.actions.SafeCallback
import app.media.AttachmentFailureHandler
import app.profile.ProfilePhotoCaptureHandler
import live.broadcast.RoundCompleteCallback
import java.io.Serializable

/**
 * Consumer that routes a callback result to one of several handlers, chosen by [caseId].
 */
class SwitchConsumer2(
    secondary: Any?,
    primary: Any?,
    caseId: Int
) : MNConsumer<Any?>, Serializable {

    /**
     * Shortcut for case 3. The parameters are taken primary-first but forwarded in the main
     * constructor's secondary-then-primary order.
     */
    constructor(
        primary: LegacyButtonModel,
        secondary: StrictPrivacyPopup
    ) : this(secondary, primary, 3)

    /**
     * Fields are untyped and exposed as plain Java fields. What each one holds depends entirely on
     * `caseId`.
     */
    @JvmField
    val secondary: Any?
    @JvmField
    val primary: Any?
    @JvmField
    val caseId: Int

    /**
     * Plain assignment with no checks, so a wrong case number or argument type only shows up when
     * `acceptThrows` runs.
     */
    init {
        this.secondary = secondary
        this.primary = primary
        this.caseId = caseId
    }

    /**
     * Only the branch for `caseId` runs. Some branches ignore `result` and work only from the two
     * stored references.
     */
    override fun acceptThrows(result: Any?) {
        when (caseId) {
            // Stores the purchased bundle, returns the button to idle, then clears and re-runs
            // component setup so the body is rebuilt before rendering.
            0 -> {
                val updatedBundle = result as PurchasedBundleData
                val fragment = secondary as SettingsPlanFragment
                fragment.bundle = updatedBundle
                (primary as LegacyButtonModel).markIdle()
                // Reads `fragment.bundle` after the assignment above, so the toast is formatted
                // with the new bundle's name.
                ToastUtil.showDefault(fragment.resolveString(2131888101, fragment.bundle.name))
                fragment.clearBodyComponents()
                fragment.onSetupComponents()
                fragment.post(o_2(fragment, 18))
                fragment.renderAndPopulate()
            }
            // `result` is the tapped button. It is marked busy before the request, and the same
            // button is handed to the failure callback.
            1 -> {
                val button = result as LegacyButtonModel
                button.markBusy()
                val fragment = secondary as SettingsPlanToggleFragment
                NetworkPresenter.changeBundlePlan(
                    fragment,
                    fragment.bundle.id,
                    (primary as PlanData).id,
                    ChatFragmentAction(27),
                    JoinFailureCallback(button, 4)
                )
            }
            // `result` is unused. The switch state is read once, so the request and both callbacks
            // all receive the value as it was when the request started.
            2 -> {
                val switchModel = secondary as SwitchModel
                val toggled = switchModel.isToggled
                val fragment = primary as SpaceManagementFragment
                NetworkPresenter.updateSpaceNotificationSetting(
                    fragment,
                    fragment.space.id,
                    toggled,
                    ActionDispatcher(switchModel, fragment, toggled, 5),
                    CallbackDispatcher(switchModel, toggled, 7)
                )
            }
            // The button goes idle and `isSaving` is cleared on both outcomes. Only a true result
            // closes the dialog.
            3 -> {
                val succeeded = result as Boolean
                (primary as LegacyButtonModel).markIdle()
                val popup = secondary as StrictPrivacyPopup
                popup.isSaving = false
                // Dismissal is re-enabled on the host dialog just before it is dismissed.
                if (succeeded) {
                    (popup.containerHost as MBDialog).enableDismiss(true)
                    (popup.containerHost as MBDialog).dismiss()
                }
            }
            // Stores the loaded space on the builder before deciding whether more data is needed.
            4 -> {
                val space = result as Space
                val builder = secondary as SpaceAboutNavigationBuilder
                builder.space = space
                val flexSpace = space as? FlexSpace
                val action = primary as SafeCallback
                // Only a FlexSpace with a course fetches supplemental course data, and in that
                // case `action` is handed to the load callback. Any other space, including a
                // non-FlexSpace, runs `action` at once.
                if (flexSpace != null && flexSpace.hasCourse) {
                    (builder.space as FlexSpace).courseFeature
                        .fetchSupplementalCourseData(
                            MBApplication.mainActivity,
                            CourseDataLoadedCallback(8, action),
                            CourseFetchFailureHandler(builder, 1)
                        )
                } else {
                    action.run()
                }
            }
            // Clears the loading flag and stores the space before rendering for the RSVP response
            // held in `primary`.
            5 -> {
                val space = result as OwnableSpace
                val popup = secondary as EventMessageAllPopup
                popup.isLoadingSpace = false
                popup.space = space
                popup.renderForResponse(primary as RsvpResponse, false)
            }
            // Closes the shared loading dialog. It then adds one members list per response in the
            // fixed order YES, MAYBE, NO, NONE, and finally runs the optional action through
            // `safeInvoke`.
            6 -> {
                val space = result as OwnableSpace
                LoadingDialog.close()
                val fragment = secondary as RsvpMembersFragment
                fragment.addMembersList(space, RsvpResponse.YES)
                fragment.addMembersList(space, RsvpResponse.MAYBE)
                fragment.addMembersList(space, RsvpResponse.NO)
                fragment.addMembersList(space, RsvpResponse.NONE)
                MNCallback.safeInvoke(primary as MNAction?)
            }
            7 -> {
                // `result` is passed through unchanged as the instance identifier for each
                // refresh.
                val instanceIndex = result as String
                val responses = arrayOf(
                    RsvpResponse.YES,
                    RsvpResponse.MAYBE,
                    RsvpResponse.NO,
                    RsvpResponse.NONE
                )
                // Refresh every list except the one for the response that triggered this
                for (response in responses) {
                    // If `secondary` is null, no response equals it, so all four lists are
                    // refreshed.
                    if (response != secondary as RsvpResponse?) {
                        (primary as RsvpMembersFragment).refreshMembersList(instanceIndex, response)
                    }
                }
            }
            // `hasMembers` is true only for a non-empty result, and loading is cleared before
            // `updateFooter` so the footer sees the final state.
            8 -> {
                val members = result as List<MemberData>
                val list = secondary as RsvpMembersList
                list.hasMembers = members.isNotEmpty()
                list.isLoading = false
                list.updateFooter()
                // The members are then forwarded to the optional consumer in `primary`.
                MNCallback.safeInvoke(primary as MNConsumer<List<MemberData>>?, members)
            }
            // `result` is unused. When a different member was selected, that old row is redrawn
            // first, then the new one. For example, going from A to B notifies A, then B. Tapping
            // the already selected member notifies only once.
            9 -> {
                val list = secondary as RsvpMembersList
                val member = primary as MemberData
                if (list.selectedMember != member) {
                    list.notifyItemChanged(list.selectedMember)
                }
                list.selectedMember = member
                list.notifyItemChanged(member)
            }
            10 -> {
                val composite = secondary as LiveBroadcastMediaSetupComposite
                val dropdown = primary as DropdownModel
                // The selected item may be null. In that case the camera is cleared and the type
                // below is null.
                composite.model.selectedCamera = dropdown.selectedItem as MediaDevice?
                val selectedType = (dropdown.selectedItem as MediaDevice?)?.type
                // Front camera reads its saved mirroring setting with a default of true, and back
                // camera with a default of false. A null or other device type is never mirrored.
                composite.model.isCameraMirrored = when (selectedType) {
                    MediaDeviceType.VIDEO_FRONT_CAMERA -> SharedPrefUtil.getBoolean(
                        SharedPrefsConfig.liveFrontCameraMirroringEnabledKey,
                        true
                    )
                    MediaDeviceType.VIDEO_BACK_CAMERA -> SharedPrefUtil.getBoolean(
                        SharedPrefsConfig.liveBackCameraMirroringEnabledKey,
                        false
                    )
                    else -> false
                }
                // The checkbox is synced to the mirroring value just chosen, then marked dirty so
                // it redraws.
                val checkBox = composite.mirrorCheckBox.model
                checkBox.toggleChecked(composite.model.isCameraMirrored)
                checkBox.markDirty()
            }
            11 -> {
                // A false result leaves the permission pending and does not move on to the next
                // request.
                if (result as Boolean) {
                    val composite = secondary as PermissionsRequestComposite
                    // The granted permission is removed before requesting the next one, so it is
                    // not asked for again.
                    composite.pendingPermissions.remove(primary as DevicePermissionHandler.Permission?)
                    composite.requestNextPermission()
                }
            }
            12 -> {
                (secondary as DeepLinkContext).inviteData = result as InviteData
                MNCallback.safeInvoke(primary as MNAction?)
            }
            13 -> {
                val error = result as CommandError
                (secondary as DeepLinkContext).clearInviteToken()
                MNCallback.safeInvoke(primary as MNConsumer<CommandError>?, error)
            }
            14 -> {
                val link = result as ReferralLinkData
                // The share card is launched with the referral link from the handler's view
                // context, and then success is signalled on the deep-link context.
                val viewContext = (secondary as SubscriptionHandler).viewContext
                AppUtil.launchShareCard(viewContext, link.referralLink)
                (primary as DeepLinkContext).signalSuccess()
            }
            15 -> {
                val listData = result as ListData<GeneratedSegmentData>
                val minimumMembers = primary as Int?
                // Keep only segments that have at least the requested number of members
                listData.items = listData.items.filterTo(ArrayList()) {
                    it.members.size >= (minimumMembers ?: 0)
                }
                (secondary as MNConsumer<ListData<GeneratedSegmentData>>).accept(listData)
            }
            16 -> {
                // Delegates to the adapter's static handler with the adapter, the optional string
                // from `primary` and the loaded members.
                MentionMemberAdapter.onMembersLoaded(
                    secondary as MentionMemberAdapter,
                    primary as String?,
                    result as List<MemberData>
                )
            }
            17 -> {
                val component = secondary as ExternalSplashBaseComponent
                // Nothing happens when the view is unavailable: no transition and no fade-end
                // mark.
                if (component.isViewAvailable) {
                    val drawable = (primary as ImageView?)?.drawable
                    // A missing image view or drawable skips the 300 ms transition, but the fade
                    // is still marked ended. A non-null drawable must be a TransitionDrawable.
                    if (drawable != null) {
                        (drawable as TransitionDrawable).startTransition(300)
                    }
                    component.model.markFadeEnded()
                }
            }
            18 -> {
                val listData = result as ListData<Wallet>
                val wallets = secondary as Wallets
                // Appends this page's wallets and sets `hasNext` to false whatever the count. The
                // consumer receives this page's size, not the running total.
                wallets.items.addAll(listData.items)
                wallets.hasNext = false
                (primary as MNConsumer<Int>).accept(listData.size())
            }
            19 -> {
                val optionalFile = result as MNOptional<LocalFileInfo>
                val file = optionalFile.value
                // An empty optional does nothing. Otherwise the file is attached to the composer's
                // draft post, with separate success and failure handlers.
                if (file != null) {
                    val attachment = primary as VideoAttachmentComponent
                    val composer = secondary as ComposerComponent
                    val onAttached = AttachmentAddedHandler(attachment, composer)
                    val onFailed = AttachmentFailureHandler(11)
                    val draftPost: DraftPost<out PostCard> =
                        composer.model.draftPost
                    draftPost.attachAsset(composer.subscriptionContext, onAttached, onFailed, file)
                }
            }
            20 -> {
                // `result` is unused. The button is marked busy, and the confirm handler, if set,
                // receives an action wrapping that button.
                val button = secondary as ButtonModel
                button.markBusy()
                val onConfirmClickHandler =
                    (primary as ConfirmWalletComposite).model.onConfirmClickHandler
                onConfirmClickHandler?.accept(ButtonStateAction(button, 1))
            }
            21 -> {
                val item = primary as WalletListItemModel
                // Forwards both the item and its wallet to the list composite's click handler.
                val wallet = item.wallet
                (secondary as WalletsListComposite).onItemClickedHandler(item, wallet)
            }
            22 -> {
                val signature = result as String
                // The connector's message is serialized to JSON and passed first, with the
                // signature `result` second.
                val message = (primary as BaseWalletConnector).message.toJsonString()
                (secondary as MNBiConsumer<String, String>).accept(message, signature)
            }
            23 -> {
                // A true result runs the callback in `secondary`, and a false result runs the one
                // in `primary`.
                if (result as Boolean) {
                    (secondary as RoundCompleteCallback).run()
                } else {
                    (primary as RoundCompleteCallback).run()
                }
            }
            24 -> {
                (secondary as LiveBroadcastFragment).setConversation(result as Conversation)
                (primary as ActionDispatcher).run()
            }
            25 -> {
                (secondary as LiveSpaceParticipantsFragment).searchBar.model.toggleVisible(true)
                (primary as TitleModel).toggleSecondaryRightGone()
            }
            26 -> {
                // A new debouncer is created on every call, and the wrapped avatar-select action
                // is run straight away.
                val debouncer = MNDebouncer()
                val avatar = primary as StackedAvatarModel
                val profileModel = secondary as ExternalProfilePhotoFragmentModel
                debouncer.debouncedAction(AvatarSelectAction(profileModel, avatar, 21)).run()
            }
            27 -> {
                val button = result as ButtonModel
                val profileModel = secondary as ExternalProfilePhotoFragmentModel
                // A user with the default avatar opens the camera. Otherwise the avatar is cleared
                // and the change is committed, with the button marked busy and passed to both
                // commit callbacks.
                if (User.current().isDefaultAvatar) {
                    profileModel.launchProfilePhotoCamera(true, ProfilePhotoCaptureHandler(profileModel, 1))
                } else {
                    val user = User.current()
                    user.clearAvatar()
                    button.markBusy()
                    user.commitChanges(
                        primary as SubscriptionHandler,
                        ButtonStateAction(button, 3),
                        ButtonResultConsumer(button, 12)
                    )
                    // Local UI is reset right after the commit is started, without waiting for its
                    // result. The footer's next button becomes a skip button when a footer exists.
                    ExternalProfilePhotoFragmentModel.resetProfilePhoto(profileModel.profilePhotoModel)
                    profileModel.updateAddDeleteProfilePhotoButtonText(profileModel.addDeleteButtonModel, true)
                    profileModel.footerModel?.setNextButtonAsSkip()
                    profileModel.footerModel?.markDirty()
                }
                // Runs on both paths so the button always redraws.
                button.markDirty()
            }
            28 -> {
                (secondary as MNAction).run()
                val fragment = primary as ExternalSelectWalletFragment
                val walletsModel = fragment.walletsListComposite.model
                walletsModel.walletsList.clear()
                (walletsModel.walletsList as? Wallets)?.hasNext = true
                ExternalOnboarding.userCredentials.clearSelectedWallet()
                val footerModel = fragment.viewModel.footerModel
                // The footer is optional. When present, its next button is disabled because no
                // wallet is selected any more.
                if (footerModel != null) {
                    footerModel.setNextButtonEnabled(false)
                    footerModel.markDirty()
                }
                walletsModel.markDirty()
                ToastUtil.showSuccess(2131886479)
            }
            else -> {
                // Same list reset as case 28, except that the selection is replaced with an empty
                // Wallet, the select button is disabled, and the action runs last rather than
                // first.
                val fragment = secondary as LegacyInternalSelectWalletFragment
                val walletsModel = fragment.walletsListComposite.model
                walletsModel.walletsList.clear()
                (walletsModel.walletsList as? Wallets)?.hasNext = true
                fragment.selectedWallet = Wallet()
                val selectButton = fragment.selectButton.model
                selectButton.markDisabled()
                selectButton.markDirty()
                walletsModel.markDirty()
                ToastUtil.showSuccess(2131886479)
                (primary as MNAction).run()
            }
        }
    }
}
