/*
 * Runs one of 29 numbered callback bodies (kinds 0 to 28) or a Boolean fallback, chosen by an
 * integer kind, against two values captured at construction and the value delivered later as arg.
 * A caller builds a CallbackDispatcher with a target, an argument and a kind, then passes it
 * wherever an MNConsumer is expected. When that consumer fires, acceptThrows casts the three
 * values to the types its branch needs and acts on them. The branches cover comment replies,
 * downloads, media refetch, image picking, chat conversations, the navigation drawer, notification
 * and plan settings, payments and onboarding. No state is shared between branches beyond the three
 * constructor fields, which are read-only after construction.
 */
package com.syrino.android.features.chat.fragments

import android.app.DownloadManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import messaging.ChatMessageSink
import app.containers.BooleanCallback
import app.actions.Action2
import app.deferred.DeferredUiAction
import app.dispatch4.FragmentCallback
import actions.ProfileEditDialogAction
import notifications.SpaceNotificationSettingSuccess
import app.menu.actions.SpaceNotificationSettingFailure
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.BasePipActivity
import com.syrino.android.contexts.ContextResolver
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.LocationData
import com.syrino.android.data.json.NotificationSettingsData
import com.syrino.android.data.json.body.ContactBody
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.models.User
import com.syrino.android.extensions.targetFileSize
import com.syrino.android.features.chat.data.ChatMessagePayload
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.features.chat.services.ChatMessagesServiceImpl
import com.syrino.android.features.chat.services.ConversationStarterServiceImpl
import com.syrino.android.features.chat.usecases.GetConversationStarterUseCaseImpl
import com.syrino.android.features.chat.usecases.GetMessagesUseCaseImpl
import com.syrino.android.features.detail.comments.components.CommentModel
import com.syrino.android.features.detail.data.CommentReplyItem
import com.syrino.android.features.drawer.pages.NavigationDrawerFragment
import com.syrino.android.features.drawer.pages.SideEffect
import com.syrino.android.features.drawer.pages.SwitcherPageFragment
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.features.invite.data.AmbassadorLevel
import com.syrino.android.features.invite.screens.LevelDetailFragment
import com.syrino.android.features.invite.screens.UserLevelFragment
import com.syrino.android.features.media.AssetHandler
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.features.media.video.players.ExoPlayerProxy
import com.syrino.android.features.media.video.players.VideoPlayerCompletion
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalForgotPasswordPromptFragmentModel
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.payments.data.SettingsPurchase
import com.syrino.android.features.profile.screens.SearchLocationFragment
import com.syrino.android.features.settings.adapters.SettingsNotificationsListItemAdapter
import com.syrino.android.features.settings.adapters.SettingsPurchaseListItemAdapter
import com.syrino.android.features.settings.components.SettingsEditModel
import com.syrino.android.features.settings.fragments.SettingsNotificationsListFragment
import com.syrino.android.features.settings.fragments.SettingsPlanFragment
import com.syrino.android.models.utils.StringUtil
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.ExternalServiceHelper
import com.syrino.android.presenters.utils.OsUtil
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.MenuItemComponent
import com.syrino.android.ui.components.MenuItemModel
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.compose.SmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import okhttp3.internal.toLongOrDefault
import timber.log.Timber

/**
 * Consumer that runs one of several callbacks, selected by [kind], using the two captured values.
 */
class CallbackDispatcher(
    /** First captured value of the selected callback. */
    @JvmField val target: Any?,
    /** Second captured value of the selected callback. */
    @JvmField val argument: Any?,
    /** Selects which callback runs in [acceptThrows]. */
    @JvmField val kind: Int,
) : MNConsumer<Any?>, Serializable {

    /**
     * Each kind expects fixed types for target, argument and arg; a mismatched pairing throws
     * ClassCastException at the first cast. Any kind outside 0 to 28 falls to the else branch,
     * which expects a Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    override fun acceptThrows(arg: Any?) {
        // Both fields are val, so these locals hold the same references for the whole call.
        val t = target
        val a = argument
        // Branches never fall through. Each reads only its own casts, and a branch that needs none
        // of target, argument or arg simply ignores it.
        when (kind) {
            0 -> {
                // This cast is used only as a type check. The error itself is unused, and a
                // non-CommandError arg throws before the button is touched.
                arg as CommandError

                // The button text becomes a fixed string resource. markDirty then flags the model
                // so the change is picked up, and only after that does the captured action run.
                val text = MNString.fromStringRes(2131888432)
                val button = t as ButtonModel
                button.buttonText = text
                button.markDirty()

                val onError = a as MNAction
                onError.run()
            }

            1 -> {
                // Turns a Boolean result into two Kotlin lambdas. True calls target with no
                // argument, while false calls argument with a generic CommandError, so the failure
                // path never receives a specific cause.
                val success = arg as Boolean
                if (success) {
                    val onSuccess = t as () -> Unit
                    onSuccess()
                } else {
                    val onError = a as (CommandError) -> Unit
                    onError(CommandError.genericError())
                }
            }

            2 -> {
                val error = arg as CommandError

                val fragment = t as PostDetailFragment
                // The order is fixed: the busy flag is cleared first, then the captured action is
                // invoked, and only then is the error dialog shown.
                fragment.busy = false
                MNCallback.safeInvoke(a as MNAction)
                DialogUtil.showError(error)
            }

            3 -> {
                // The cast inside the log string smart-casts t to CommentModel, which lets the
                // reply call below read t.comment without a second cast.
                Timber.d("Comment [${(t as CommentModel).comment.id}] Reply Button Clicked")

                val fragment = a as PostDetailFragment
                fragment.replyTo(t.comment)
            }

            4 -> {
                val fragment = t as PostDetailFragment

                // A non-member of the post's owning space gets a join dialog instead of a reply.
                // The PRIVACY_BREAKDOWN flag chooses between the about-page dialog and the legacy
                // join dialog.
                if (!fragment.post().owningSpaceTag.isMember) {
                    if (Network.current().isFeatureFlagEnabled(TransitionalFeatureFlag.PRIVACY_BREAKDOWN)) {
                        DialogUtil.showJoinViaAboutPageOfOwningSpaceDialog(
                            fragment.post().owningSpaceTag.id,
                            fragment.post().owningSpaceTag.name,
                            fragment.post().owningSpaceTag.isAccessGated,
                            fragment.post().owningSpaceTag.isJoinable,
                            false,
                            ProfileEditDialogAction(20),
                            JoinAboutPageLambda(5)
                        )
                    } else {
                        DialogUtil.legacyShowJoinOwningSpaceDialog(
                            fragment.post().owningSpaceTag,
                            RxUtil.getEmptyAction()
                        )
                    }
                    // Leaves acceptThrows before argument is ever cast, so for non-members the
                    // type of argument is never checked.
                    return
                }

                val replyItem = a as CommentReplyItem
                // A reply item that carries a target comment replies into that thread. Otherwise
                // the reply goes to the post's root thread.
                if (replyItem.hasTargetComment) {
                    Timber.d("Comment Reply for Thread ${replyItem.targetCommentId} Clicked")
                    fragment.replyTo(replyItem.targetComment)
                } else {
                    Timber.d("Comment Reply for Root Thread Clicked")
                    fragment.replyToRootThread()
                }
            }

            5 -> {
                val success = arg as Boolean
                // A false result does nothing. True marks the fragment dismissed and then runs
                // argument, whose nullable cast with a safe call lets a null argument pass without
                // effect.
                if (success) {
                    val fragment = t as PostFragment
                    fragment.dismissed = true
                    (a as MNAction?)?.run()
                }
            }

            6 -> {
                val success = arg as Boolean
                // The checks run in order: permission first, then the downloads directory. Both
                // failures show the same warning, and the request is enqueued only when both pass.
                when {
                    !success -> {
                        Timber.w("Download Aborted. User did not give permission!")
                        ToastUtil.showWarning(2131886665)
                    }

                    !OsUtil.checkDownloadsDirectory() -> {
                        Timber.w("Download Aborted. Download Directory Not Found!")
                        ToastUtil.showWarning(2131886665)
                    }

                    else -> {
                        // The queued request is the argument exactly as the caller built it. The
                        // target is cast to AssetData only to log its URL.
                        val manager = AppUtil.getDownloadService()
                        ToastUtil.showDefault(2131886583)
                        Timber.d("Starting File Download: %s", (t as AssetData).assetUrl)
                        manager.enqueue(a as DownloadManager.Request)
                    }
                }
            }

            7 -> {
                // Logs the refetch failure, sets the player's status to a fixed code and then runs
                // the completion, in that order.
                Timber.e("Could not refetch media: " + (arg as CommandError).message)

                val player = t as ExoPlayerProxy
                player.updateStatusState(900)
                (a as VideoPlayerCompletion).run()
            }

            8 -> {
                val result = arg as MNOptional<*>

                // An empty optional, meaning the user picked nothing, leaves this branch without
                // showing any dialog.
                if (result.value != null) {
                    val localFileInfo = result.value as LocalFileInfo
                    Timber.d("Selected image")

                    LoadingDialog.showDark()

                    // The selection is rejected when it is not an image or has no uri, and an
                    // error dialog is shown instead.
                    if (!localFileInfo.isImage || localFileInfo.uri == null) {
                        Timber.d("Selected image is not valid")
                        SmallDialog.showError(MNString.fromStringRes(2131886678))
                    } else {
                        // The uri was checked non-null just above, so the non-null assertion
                        // cannot throw here.
                        val uri = localFileInfo.uri!!
                        val smallDialog = t as SmallDialogScope
                        val resolver = smallDialog.dialog.getViewContext().getContentResolver()
                        // The size is measured through the content resolver of the dialog's view
                        // context, so the target must be a SmallDialogScope whose dialog can
                        // supply that context.
                        val targetFileSize = uri.targetFileSize(resolver)
                        Timber.d("Image is valid")

                        // Only a size accepted by AssetHandler.isValidFileSize reaches the
                        // callback. Any other size shows the file-size-exceeded error and the
                        // callback is not called.
                        if (AssetHandler.isValidFileSize(targetFileSize)) {
                            Timber.d("Image is valid size")

                            val str = uri.toString()
                            LoadingDialog.close()

                            // The callback receives the uri's string form, not the Uri object, and
                            // only after the loading dialog has been closed.
                            val onUriReady = a as (String) -> Unit
                            onUriReady(str)
                        } else {
                            Timber.d("Image is too large")
                            SmallDialog.showError(CommandError.fileSizeExceeded())
                        }
                    }
                }
            }

            // arg is ignored. The location was captured as argument when this dispatcher was
            // built.
            9 -> {
                (t as SearchLocationFragment).setLocation(a as LocationData)
            }

            10 -> {
                val wasShowing = arg as Boolean

                // The binding is replaced only when arg is true, and the factory is invoked only
                // then.
                if (wasShowing) {
                    val factory = a as () -> ViewBinding
                    val viewBinding = factory()

                    // The binding is assigned only after the factory returns, so if the factory
                    // throws, the previous binding stays in place.
                    val binding = t as AutoComponentViewBinding
                    binding.binding = viewBinding
                }
            }

            11 -> {
                val fragmentShowing = arg as Boolean

                // The activity finishes only when the fragment is not showing. The action is
                // queued in pendingActions in both cases, and after finish when that runs.
                if (!fragmentShowing) {
                    val activity = t as BasePipActivity
                    activity.finish()
                }

                FragmentNavigator.pendingActions.add(a as MNAction)
            }

            12 -> {
                // When arg is true the main content is shown. The custom-link completion runs
                // whether or not that happened.
                val home = arg as Boolean
                if (home) {
                    val mainFragment = t as MainFragment
                    mainFragment.showMainContent()
                }

                (a as SideEffect.ShowCustomLink).onComplete.invoke()
            }

            13 -> {
                // The new payload keeps isNewMessage from the captured payload but carries the
                // message from arg.
                val payload = ChatMessagePayload(
                    (a as ChatMessagePayload).isNewMessage,
                    arg as ChatMessageData
                )
                (t as ChatMessageSink).accept(payload)
            }

            // All three values go straight to Conversation.onConversationData, with argument
            // acting as the consumer of the result.
            14 -> {
                Conversation.onConversationData(
                    t as Conversation,
                    a as MNConsumer<Any?>,
                    arg as ConversationData
                )
            }

            // Builds a conversation from the fetched data with new service and use-case instances
            // and attaches the captured go-to-message data. It is registered before the consumer
            // receives it, so the consumer already sees it in Conversations.
            15 -> {
                val convoData = arg as ConversationData
                val newConvo = Conversation.create(
                    convoData,
                    GetMessagesUseCaseImpl(ChatMessagesServiceImpl()),
                    GetConversationStarterUseCaseImpl(ConversationStarterServiceImpl())
                )
                newConvo.goToMessageData = t as Conversation.GoToMessageData

                Conversations.registerConversation(newConvo)
                (a as MNConsumer<Any?>).accept(newConvo)
            }

            // Mirrors kind 12 but closes the drawer instead: the drawer closes only when arg is
            // true, and onComplete runs in both cases.
            16 -> {
                val home = arg as Boolean
                if (home) {
                    val drawerFragment = t as NavigationDrawerFragment
                    drawerFragment.drawerHost.closeDrawer()
                }

                (a as SideEffect.ShowCustomLink).onComplete.invoke()
            }

            17 -> {
                // arg is cast only to check that it is a Boolean. The item returns to idle and the
                // drawer closes whatever the value.
                arg as Boolean
                (t as MenuItemModel).markIdle()

                // This bare cast smart-casts argument, so the next line can use it as
                // SwitcherPageFragment without another cast.
                a as SwitcherPageFragment
                a.drawerHost.closeDrawer()
            }

            18 -> {
                val loadResult = arg as AppSessionResult

                val switcherPageFragment = t as SwitcherPageFragment
                // The loading dialog is closed before the result is checked, so it closes on both
                // success and failure.
                LoadingDialog.close()
                // On success the removed network's menu component is dropped and the list is
                // rebuilt. On failure the original error is shown.
                if (loadResult.isSuccess) {
                    Timber.d("Network Removed. Refreshing List...")
                    switcherPageFragment.menuContainer.removeChild(a as MenuItemComponent)
                    switcherPageFragment.renderAndPopulate()
                } else {
                    Timber.w("Failed to remove network: " + loadResult.originalError.message)
                    DialogUtil.showError(loadResult.originalError)
                }
            }

            19 -> {
                val response = t as NotificationSettingsData
                // A non-numeric id becomes -1L and is still sent as the space id. For example,
                // "42" gives 42L and "abc" gives -1L.
                val spaceId = response.id.toLongOrDefault(-1L)
                // The new setting is read from the toggle's current state, not from arg.
                val checked = (a as SettingsNotificationsListItemAdapter.BodyAdapter.BodyViewHolder).component.model.toggled
                // The same spaceId and checked value are captured by both the success and the
                // failure callback.
                NetworkPresenter.updateSpaceNotificationSetting(
                    MBApplication.getMainActivity(),
                    spaceId,
                    checked,
                    SpaceNotificationSettingSuccess(response, checked, spaceId),
                    SpaceNotificationSettingFailure(spaceId, 3)
                )
            }

            20 -> {
                val viewHolder = t as SettingsPurchaseListItemAdapter.BodyAdapter.BodyViewHolder
                // The row is marked busy before the plan info launches. The deferred action wraps
                // this same view holder so the row can be updated once the launch completes.
                viewHolder.component.model.markBusy()
                val bundleId = (a as SettingsPurchase).bundleId
                PaymentController.launchPlanInfo(bundleId, DeferredUiAction(viewHolder, 23))
            }

            // arg is ignored. The greeting is marked opened first, and then the callback is
            // invoked with false.
            21 -> {
                (t as User).markGreetingOpened()
                (a as BooleanCallback).invoke(false)
            }

            22 -> {
                val form = t as ExternalForgotPasswordPromptFragmentModel
                val emailField = form.emailField

                // The same SubscriptionHandler serves as the ContextResolver. The text is read
                // through the resolver itself for validation, but through its viewContext when it
                // is stored in the credentials.
                val contextResolver: ContextResolver = a as SubscriptionHandler
                val email = emailField.inputText.get(contextResolver)
                // An invalid address sets the field's error and message, then signals the
                // LEFT_MESSAGE property change so the view picks them up.
                if (!StringUtil.isValidEmailAddress(email)) {
                    emailField.hasError = true
                    emailField.leftMessageText = MNString.fromStringRes(2131886667)
                    emailField.markPropertyChanged("LEFT_MESSAGE")
                } else {
                    // A valid address hides the keyboard, stores the email in the shared
                    // onboarding credentials and advances the form's strategy.
                    AppUtil.hideKeyboard()
                    val credentials = ExternalOnboarding.userCredentials
                    credentials.email = emailField.inputText.get(contextResolver.viewContext)
                    form.strategy.goForward()
                }
            }

            23 -> {
                // arg is ignored. The target may be null, and both the target and the contact
                // body's phone are passed to the SMS helper as given.
                val phone = t as String?
                val contactBody = a as ContactBody
                ExternalServiceHelper.openSmsApp(phone, contactBody.phone)
            }

            24 -> {
                val level = t as AmbassadorLevel
                // Levels not yet achieved are ignored silently. Only an achieved level opens its
                // detail screen, using the fragment's spaceId.
                if (level.isAchieved) {
                    val fragment = a as UserLevelFragment
                    LevelDetailFragment.create(level.id, fragment.spaceId).show()
                }
            }

            25 -> {
                // The edit model is set idle before the result is forwarded to the captured
                // consumer.
                val success = arg as Boolean

                (t as SettingsEditModel).markIdle()
                MNCallback.safeInvoke(a as MNConsumer<Any?>, success)
            }

            26 -> {
                // The cast only checks arg's type. The enabled state is taken from the checkbox
                // component in argument.
                arg as CheckBoxModel

                val button = t as LegacyButtonComponent
                val model = button.model
                // The button's enabled state mirrors the checkbox component held in argument, not
                // the model passed in arg.
                model.markEnabled((a as CheckBoxComponent).model.isChecked)
            }

            27 -> {
                val listData = arg as ListData<*>

                val fragment = t as SettingsNotificationsListFragment
                // hasMore is updated before the items are forwarded, so a consumer reading the
                // fragment sees the new value. The items reach the consumer as a new ArrayList.
                fragment.hasMore = listData.hasMoreItems()

                MNCallback.safeInvoke(a as MNConsumer<Any?>, ArrayList(listData.items))
            }

            28 -> {
                arg as NavigationButtonModel
                val fragment = a as SettingsPlanFragment

                val button = t as NavigationButtonComponent
                // Work launched by onboarding is tied to the fragment's view lifecycle scope, so
                // it is cancelled when that view lifecycle is destroyed.
                val viewLifecycleOwner = fragment.getViewLifecycleOwner()
                val lifecycleScope = viewLifecycleOwner.lifecycleScope

                val bundle = fragment.bundle

                // Throws NoSuchElementException when the bundle has no plans.
                val plan = bundle.plans.first()
                // The first plan of the fragment's bundle is launched, with a FragmentCallback
                // built on this same fragment as the completion.
                InternalOnboarding.launchOnboarding(
                    button,
                    lifecycleScope,
                    bundle,
                    plan,
                    null,
                    false,
                    FragmentCallback(fragment, 1)
                )
            }

            else -> {
                // Every kind outside 0 to 28 lands here. True runs the captured Action2, and false
                // returns the button in argument to idle.
                val success = arg as Boolean

                if (success) {
                    Timber.d("User chose to continue the purchase anyway...")
                    val prompted = t as Action2
                    prompted.run()
                } else {
                    (a as LegacyButtonModel).markIdle()
                }
            }
        }
    }
}
