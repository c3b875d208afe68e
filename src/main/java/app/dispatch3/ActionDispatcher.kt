/*
 * Packs a deferred action as a receiver, an argument and an integer kind, and runs it when invoked
 * as a no-argument function. invoke switches on kind, casts receiver and argument back to the
 * types that branch expects, and calls into chat, drawer navigation, container fragments, live
 * broadcast, wallet, onboarding and web-view header code. Many branches hand out further callback
 * objects (ModelCallback, WalletCallback, PhotoResultCallback, WebHookAction, WebHookMenuAction)
 * built from the same owner plus an integer code. The object holds no mutable state of its own,
 * but callers must pair each kind with exactly the receiver and argument types its branch casts,
 * or the cast throws ClassCastException.
 */
package app.dispatch3

import android.content.Context
import android.content.pm.ActivityInfo
import app.callback.ModelCallback
import app.features.FeatureSelectionEvent
import app.photo.PhotoResultCallback
import app.wallet.WalletCallback
import app.webhooks.WebHookAction
import app.webhooks.WebHookMenuAction
import com.amazonaws.services.chime.sdk.meetings.audiovideo.AttendeeInfo
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.features.api.Discovery
import com.syrino.android.app.models.spaces.features.api.Event
import com.syrino.android.app.models.spaces.features.api.Feed
import com.syrino.android.app.models.spaces.features.api.MemberList
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.navigation.bottom.containers.PlaceholderLifecycleListener
import com.syrino.android.app.navigation.commands.NavigateToCreateFlexSpace
import com.syrino.android.app.navigation.commands.NavigateToDiscovery
import com.syrino.android.app.navigation.commands.NavigateToEvents
import com.syrino.android.app.navigation.commands.NavigateToFeed
import com.syrino.android.app.navigation.commands.NavigateToMembersDirectory
import com.syrino.android.data.json.PresenceData
import com.syrino.android.data.json.chat.ChatRemovedData
import com.syrino.android.data.json.chat.TypingEventData
import com.syrino.android.data.json.space.CustomLinkData
import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.data.json.webui.JSConfirmDialogData
import com.syrino.android.data.json.webui.JSHeaderAttributionData
import com.syrino.android.data.json.webui.JSHeaderButtonData
import com.syrino.android.data.json.webui.JSMultiItemMenuData
import com.syrino.android.data.json.webui.JSReturnToAppData
import com.syrino.android.extensions.getIfNotBlank
import com.syrino.android.features.chat.data.ChatMessagePayload
import com.syrino.android.features.chat.data.ChatMessageReplyData
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.content.posts.global.components.FeatureSelectionModel
import com.syrino.android.features.content.shared.StackedAvatarModel
import com.syrino.android.features.drawer.pages.NavigationDrawerViewModel
import com.syrino.android.features.drawer.pages.SideEffect
import com.syrino.android.features.events.screens.EventsFragment
import com.syrino.android.features.flexspaces.api.FlexSpaceCollection
import com.syrino.android.features.live.components.GlobalLiveGalleryComponent
import com.syrino.android.features.live.components.LiveBroadcastLoadingModel
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.features.members.screens.SpaceMembersFragment
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalProfilePhotoFragmentModel
import com.syrino.android.features.onboarding.external.strategy.prime.ExternalNetworkCreationPrimeStrategy
import com.syrino.android.features.onboarding.internal.models.BaseInternalOnboardingFragmentModel
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.models.json.body.CreateWalletBody
import com.syrino.android.features.webui.WebJSHooks
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.subcomponent.title.RichGutterModel
import com.syrino.android.ui.screens.PlaceholderFragment
import com.syrino.android.ui.utils.DialogUtil
import io.intercom.android.sdk.blocks.ConversationRatingCard
import kotlinx.coroutines.flow.update
import org.walletconnect.Session
import timber.log.Timber

/**
 * Because it implements () -> Any?, an instance can be passed wherever a no-argument lambda is
 * expected; the kind fixed at construction decides which branch runs, and every call repeats the
 * same work.
 */
class ActionDispatcher(
    val receiver: Any?,
    val argument: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Builds kind 1 with the conversation as receiver and the reply as argument, the order the
     * kind-1 branch casts them back in.
     */
    constructor(reply: ChatMessageReplyData, conversation: Conversation) : this(conversation, reply, 1)

    /**
     * Builds kind 4 with the drawer model as receiver and the collection as argument.
     */
    constructor(model: NavigationDrawerViewModel, collection: FlexSpaceCollection, id: Long) : this(model, collection, kind = 4)

    /**
     * Side-effect branches end in Unit so the when still yields a value for Any?; kinds 11 and 12
     * return the created fragment, and kinds 0 to 3 and 14 return whatever the called function
     * returns.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> Conversation.handleTypingEvent(receiver as Conversation, argument as TypingEventData)
        // Unlike kinds 0, 2 and 3, this handler takes the argument first and the conversation
        // second.
        1 -> Conversation.handleMessageReply(argument as ChatMessageReplyData, receiver as Conversation)
        2 -> Conversation.handleChatRemoved(receiver as Conversation, argument as ChatRemovedData)
        3 -> Conversation.handleChatMessage(receiver as Conversation, argument as ChatMessagePayload)
        4 -> {
            val model = receiver as NavigationDrawerViewModel
            // The command receives a ModelCallback made from the same model with code 23; kinds 6,
            // 8, 9 and 10 follow the same shape with codes 25, 11, 13 and 20.
            model.navigate(
                NavigateToCreateFlexSpace(argument as FlexSpaceCollection, ModelCallback(model, 23))
            )
            Unit
        }
        5 -> {
            val model = receiver as NavigationDrawerViewModel
            // Setting value on the state flow replaces whatever side effect it currently holds, so
            // an effect not yet consumed is overwritten by this custom-link one.
            model.sideEffects.value = SideEffect.ShowCustomLink(
                (argument as CustomLinkData).url,
                ModelCallback(model, 22),
            )
            Unit
        }
        6 -> {
            val parentId = (argument as Discovery).parentId
            val model = receiver as NavigationDrawerViewModel
            model.navigate(
                NavigateToDiscovery(parentId, ModelCallback(model, 25))
            )
            Unit
        }
        7 -> {
            // Here the roles flip: the receiver is the nullable effect and the argument is the
            // model; afterwards sideEffects holds exactly the receiver's value, so passing null
            // clears it.
            val effect = receiver as SideEffect?
            val model = argument as NavigationDrawerViewModel
            if (effect != null) {
                model.sideEffects.update { effect }
            } else {
                model.sideEffects.update { null }
            }
            Unit
        }
        8 -> {
            val parentId = (argument as Event).parentId
            val model = receiver as NavigationDrawerViewModel
            model.navigate(
                NavigateToEvents(parentId, callback = ModelCallback(model, 11))
            )
            Unit
        }
        9 -> {
            val parentId = (argument as Feed).parentId
            val model = receiver as NavigationDrawerViewModel
            model.navigate(
                NavigateToFeed(parentId, callback = ModelCallback(model, 13))
            )
            Unit
        }
        10 -> {
            val parentId = (argument as MemberList).parentId
            val model = receiver as NavigationDrawerViewModel
            model.navigate(
                NavigateToMembersDirectory(parentId, callback = ModelCallback(model, 20))
            )
            Unit
        }
        // Kinds 11 and 12 build a fragment for the current network, show it in the container
        // passed as argument, and return that fragment, because also yields its receiver.
        11 -> EventsFragment.create(
            Network.current(),
            receiver as String,
        ).also { (argument as MainContainerFragment).showFragment(it) }
        12 -> SpaceMembersFragment.create(
            Network.current(),
            receiver as SpaceMembersFragment.MemberListType,
        ).also { (argument as MainContainerFragment).showFragment(it) }
        13 -> {
            val container = receiver as MainContainerFragment
            // With recursive set to false the listener only receives callbacks for fragments
            // directly in this container's child fragment manager, not for fragments nested inside
            // them.
            container.childFragmentManager.registerFragmentLifecycleCallbacks(
                PlaceholderLifecycleListener(
                    argument as PlaceholderFragment,
                    container,
                ),
                false,
            )
            Unit
        }
        14 -> ConversationRatingCard.a(receiver as ConversationRatingCard, argument as Context)
        15 -> {
            val component = receiver as GlobalLiveGalleryComponent
            component.componentAdapter.notifyItemRemoved(argument as Int)
            // Example: if onlineLiveSpaces.count reads 1 here, notifyItemRemoved(argument) is
            // followed by notifyItemChanged(0) so the first item is rebound; at any other count
            // only the removal is reported.
            if (Network.current().onlineLiveSpaces.count == 1) {
                component.componentAdapter.notifyItemChanged(0)
            }
            Unit
        }
        16 -> {
            @Suppress("UNCHECKED_CAST")
            MNCallback.safeInvoke(receiver as MNConsumer<PresenceData>, argument as PresenceData)
            Unit
        }
        17 -> {
            val composite = receiver as WalletsListComposite
            // The add button is marked busy before the optional handler is asked to create the
            // wallet, and a WalletCallback on the same composite with code 5 is passed along for
            // the result.
            composite.addWalletButton.model.markBusy()
            composite.listModel.onAddWalletHandler?.accept(
                argument as CreateWalletBody,
                WalletCallback(composite, 5),
            )
            Unit
        }
        18 -> {
            (receiver as LiveBroadcastLoadingModel).gone()
            val fragment = argument as LiveBroadcastFragment
            // Release the orientation lock
            fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            fragment.speakerAdapter?.updateLocalSpeaker()
            // The flag is set before the controls are refreshed, so they show the broadcast.
            fragment.isBroadcasting = true
            fragment.updateControls()
            // The success toast is given a string resource id directly.
            ToastUtil.showSuccess(2131888570)
            Unit
        }
        19 -> {
            (receiver as LiveBroadcastFragment).speakerAdapter?.setActiveSpeaker((argument as AttendeeInfo).attendeeId)
            Unit
        }
        20 -> {
            val model = receiver as ExternalProfilePhotoFragmentModel
            (if (model.strategy is ExternalNetworkCreationPrimeStrategy) model.primeContinueHandler else model.continueHandler)
                .acceptThrows(argument as ButtonModel)
            Unit
        }
        21 -> {
            val model = receiver as ExternalProfilePhotoFragmentModel
            model.launchProfilePhotoCamera(
                model.strategy !is ExternalNetworkCreationPrimeStrategy,
                PhotoResultCallback(model, argument as StackedAvatarModel, 4),
            )
            Unit
        }
        22 -> {
            (receiver as Session.Callback).onStatus(Session.Status.Error(argument as Throwable))
            Unit
        }
        23 -> (receiver as InviteRequestUpdateData).let { data ->
            val model = argument as BaseInternalOnboardingFragmentModel
            // Status is compared as exact, case-sensitive strings; approval passes the whole
            // update to the model, rejection passes nothing, and any other value, including
            // another casing, is only logged and leaves the model untouched.
            when (data.status) {
                "approved" -> {
                    Timber.d("Invite Request Realtime Update: Approved!")
                    model.onInviteRequestAccepted(data)
                }
                "rejected" -> {
                    Timber.d("Invite Request Realtime Update: Rejected!")
                    model.onInviteRequestRejected()
                }
                else -> Timber.w("Unexpected Realtime Status for Invite Request: ${data.status}")
            }
            Unit
        }
        24 -> {
            val dataModel = (receiver as WebJSHooks).webInterface.primaryTitle.model

            // Get the RichGutterModel on the left of the title
            val model = dataModel.getLeftItem("ID:Left_Title") as? RichGutterModel

            // Update all content
            (argument as JSHeaderAttributionData).let { data ->
                model?.let {
                    // model is null when the left item is missing or not a RichGutterModel; then
                    // these three setters are skipped while the divider color and markDirty below
                    // still run.
                    it.setSuperTitle(MNString.fromString(data.superTitle.getIfNotBlank()))
                    it.setTitle(MNString.fromString(data.title.getIfNotBlank()))
                    it.setAvatarUrl(data.avatarUrl.getIfNotBlank())
                }

                // Update Color - If present
                data.lineColor?.let {
                    // A null lineColor keeps the current divider color; only a non-null value is
                    // parsed and applied.
                    dataModel.setCustomBottomDividerColor(MNColor.fromString(it))
                }

                // Update display model
                dataModel.markDirty()
            }
            Unit
        }
        25 -> {
            val hooks = receiver as WebJSHooks
            val dataModel = hooks.webInterface.primaryTitle.model

            // Update all content
            (argument as JSHeaderButtonData).let { data ->
                // Remove old item first
                if (data.hasTextUpdate()) {
                    // If one payload carries both a text and an icon update, both blocks run in
                    // turn and the icon block removes the text button this block just added, so
                    // the icon is what remains.
                    dataModel.removePrimaryRightItem()
                    dataModel.setPrimaryRightTextButton(
                        data.text!!,
                        WebHookAction(hooks, 5),
                    )
                }

                // Remove old item first
                if (data.hasIconUpdate()) {
                    dataModel.removePrimaryRightItem()
                    dataModel.setPrimaryRightIcon(
                        data.iconResource,
                        WebHookAction(hooks, 6),
                    )
                }

                // Apply enabled state to new item
                dataModel.togglePrimaryRightEnabled(dataModel.isEnabled)

                // Update display model
                dataModel.markDirty()
            }
            Unit
        }
        26 -> (receiver as JSReturnToAppData).let { data ->
            val hooks = argument as WebJSHooks
            // Checks run top to bottom, so a directive that reports both empty and link is treated
            // as empty; one matching none of the three still exits back, after a warning.
            when {
                data.isEmpty -> {
                    Timber.d("Navigating Back...")
                    hooks.webInterface.exitBack()
                }
                data.isLink -> {
                    Timber.d("Navigating Forward with Deep Link...")
                    hooks.webInterface.exitForward(data.asLink())
                }
                data.isData -> {
                    Timber.d("Navigating Back with Result Payload...")
                    hooks.webInterface.exitBack(data.asDataJson())
                }
                else -> {
                    Timber.w("Unknown Return To App Directive. Navigating Back...")
                    hooks.webInterface.exitBack()
                }
            }
            Unit
        }
        27 -> {
            val hooks = argument as WebJSHooks
            // The receiver supplies the menu content, and both actions given to the dialog are
            // bound to the same hooks, a WebHookAction with code 2 and a WebHookMenuAction with
            // code 1.
            DialogUtil.showMultiItemMenuDialog(
                receiver as JSMultiItemMenuData,
                WebHookAction(hooks, 2),
                WebHookMenuAction(hooks, 1),
            )
            Unit
        }
        28 -> {
            val hooks = argument as WebJSHooks
            // The confirmation dialog gets a single WebHookAction with code 1 on the same hooks,
            // with the receiver supplying its content.
            DialogUtil.showConfirmationDialog(
                receiver as JSConfirmDialogData,
                WebHookAction(hooks, 1),
            )
            Unit
        }
        else -> {
            (receiver as FeatureSelectionModel).onFeatureSelected.invoke((argument as FeatureSelectionEvent).selection)
            Unit
        }
    }
}
