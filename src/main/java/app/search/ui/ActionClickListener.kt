/*
 * Sends a view click to one of many actions, chosen by the integer kind fixed at construction. The
 * target object is cast to the type that kind expects. Each branch reads what it needs from the
 * target's model or fields, then opens content, navigates, copies text, edits a text field,
 * switches network or runs a stored callback. The listener keeps no state of its own; only kind 4
 * writes fields on its target. Creators must pair each kind with a matching target type, because a
 * mismatch fails only when the view is clicked.
 */
package app.search.ui

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.google.android.material.sidesheet.a_2
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.Tag
import com.syrino.android.extensions.empty
import com.syrino.android.features.content.composer.toolbar.ComposerToolbarOptionMenuComponent
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.events.components.eventlistcard.EventListCardComponent
import com.syrino.android.features.feed.cards.prompt.profile.base.large.LargeIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.features.invite.components.AmbassadorCardComponent
import com.syrino.android.features.invite.components.ClipboardFieldComponent
import com.syrino.android.features.invite.screens.InviteFragment
import com.syrino.android.features.onboarding.external.screens.selectnetwork.ExternalNetworkListItemComponent
import com.syrino.android.features.search.components.SearchResultPollComponent
import com.syrino.android.features.search.components.SearchResultSimplePostComponent
import com.syrino.android.features.search.components.SearchResultSpacePageComponent
import com.syrino.android.features.welcomechecklist.components.WelcomeDetailComponent
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.utils.sendNavigationCommand
import app.callbacks.dispatch.CallbackDispatcher
import app.ui.actions.DispatchAction
import app.ui.links.ExternalLinkAction
import io.intercom.android.sdk.activities.IntercomCarouselActivity
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity
import kotlinx.coroutines.launch
import textinput.ClearTextIconDelegate
import textinput.IconClickDelegate
import textinput.PasswordToggleIconDelegate
import timber.log.Timber

/**
 * Click listener shared by several components; [kind] selects the action performed on [target].
 */
internal class ActionClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    /**
     * Every branch uses an unchecked cast of target, so a wrong target for the given kind throws
     * ClassCastException here at click time rather than when the listener is built.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Wraps the poll data in a PostCard and opens it with a loading spinner; kind 1
                // does the same with plain post data.
                ContentController
                    .selectCard(PostCard.create((target as SearchResultPollComponent).model.pollData))
                    .withSpinner(true)
                    .go()
            }
            1 -> {
                ContentController
                    .selectCard(PostCard.create((target as SearchResultSimplePostComponent).model.postData))
                    .withSpinner(true)
                    .go()
            }
            2 -> {
                val component = target as SearchResultSpacePageComponent
                // The send runs in a coroutine in the component's lifecycleScope, so it is
                // cancelled if that lifecycle is destroyed before it runs.
                component.lifecycleScope.launch {
                    MBApplication.navigationBus.send(
                        NavigateToSpace(
                            component.model.postData.spaceTag.id,
                            null,
                            null,
                            OwnableSpaceFeature.SPACE_PAGE
                        )
                    )
                }
            }
            // The controller is looked up from the clicked view itself, so the view must sit
            // inside a navigation host or the lookup throws.
            3 -> Navigation.findNavController(v).navigate(target as NavDirections)
            4 -> {
                // Cancel on an outside touch when the window allows it; the attribute is read once and cached.
                val sheet = target as a_2
                if (sheet.j && sheet.isShowing()) {
                    if (!sheet.l) {
                        val attrs = sheet.getContext().obtainStyledAttributes(
                            intArrayOf(android.R.attr.windowCloseOnTouchOutside)
                        )
                        // The second argument makes the default true, so a theme that leaves the
                        // attribute unset still cancels on an outside touch.
                        sheet.k = attrs.getBoolean(0, true)
                        attrs.recycle()
                        sheet.l = true
                    }
                    if (sheet.k) {
                        sheet.cancel()
                    }
                }
            }
            5 -> {
                // The order is fixed: the component's invite callback runs first, then the
                // analytics event, then the invite dialog is shown.
                val component = target as AmbassadorCardComponent
                MNCallback.safeInvoke(component.inviteCallback, component)
                // The event is tagged with the id of the current network at click time.
                LegacyAnalytics.sendEvent(
                    "clicked invite button on member card",
                    "click",
                    "button",
                    "member_card_invite_button",
                    Network.current().id
                )
                InviteFragment().show()
            }
            6 -> {
                val component = target as ClipboardFieldComponent
                // The model's callback runs first, then its text goes to the clipboard with an
                // empty label, then the style's success message is shown as a toast.
                component.model.onAfterCopied.run()
                AppUtil.setClipboardText(component.model.textToCopy, String.empty(), false)
                ToastUtil.showSuccess(component.model.componentStyle.successMessage)
            }
            7 -> {
                // Navigates to the space identified by the tag's id, leaving every optional
                // argument null except the final flag, which is true.
                sendNavigationCommand(
                    NavigateToSpace(
                        (target as Tag).id,
                        null,
                        null,
                        null,
                        null,
                        null,
                        true
                    )
                )
            }
            8 -> (target as EventListCardComponent).model.signalMoreMenuClick()
            9 -> IntercomCarouselActivity.g(target as IntercomCarouselActivity, v)
            10 -> IntercomArticleSearchActivity.h(target as IntercomArticleSearchActivity, v)
            11 -> IntercomArticleSearchActivity.i(target as IntercomActivityArticleSearchBinding, v)
            12 -> {
                val delegate = target as ClearTextIconDelegate
                val editText = delegate.editText
                // With no edit text attached, the click does nothing at all, and the icon is not
                // refreshed either.
                if (editText != null) {
                    val text = editText.getText()
                    if (text != null) {
                        text.clear()
                    }
                    // The icon is refreshed after the text is cleared, so its state reflects the
                    // now-empty field.
                    delegate.refreshClearIcon()
                }
            }
            13 -> (target as IconClickDelegate).onIconClick()
            14 -> {
                val toggle = target as PasswordToggleIconDelegate
                val editText = toggle.textField
                if (editText != null) {
                    // The cursor position is saved before the change so it can be restored
                    // afterwards.
                    val selectionEnd: Int = editText.getSelectionEnd()
                    // Toggles masking: a field without the password transformation gets it, and a
                    // masked field has its transformation removed so the text shows in clear.
                    if (editText.getTransformationMethod() !is PasswordTransformationMethod) {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    } else {
                        editText.setTransformationMethod(null)
                    }
                    // getSelectionEnd returns -1 when there is no selection, so the cursor is
                    // restored only for a real position.
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    toggle.refreshToggleIcon()
                }
            }
            15 -> {
                val component = target as ExternalNetworkListItemComponent
                Timber.d("Switching to saved network %s", component.model.name)
                val networkId = component.model.networkId
                // A saved network without an id is skipped silently after the log line. Otherwise
                // the id is widened to Long and the switch is started with the component as its
                // first argument.
                if (networkId != null) {
                    App.switchToNetwork(component, networkId.toLong(), CallbackDispatcher(1))
                }
            }
            // If the model has no undo handler, the click does nothing.
            16 -> {
                (target as ComposerToolbarOptionMenuComponent).model.onUndoClick?.run()
            }
            // The card asks its own prompt set to remove it, passing itself as the prompt to drop.
            17 -> (target as LargeIndividualPromptCard).promptSet.dynamicRemovePrompt(target)
            // Kinds 18 to 21 behave the same: each runs the DispatchAction it was given.
            18 -> (target as DispatchAction).run()
            19 -> (target as DispatchAction).run()
            20 -> (target as DispatchAction).run()
            21 -> (target as DispatchAction).run()
            22 -> (target as WelcomeDetailComponent).model.signalOnCloseButtonClick()
            23 -> (target as SmallIndividualPromptCard).incompleteTitleClickListener.run()
            // Kinds 24 and 25 likewise both just run the ExternalLinkAction they were given.
            24 -> (target as ExternalLinkAction).run()
            25 -> (target as ExternalLinkAction).run()
            else -> (target as () -> Any?).invoke()
        }
    }
}
