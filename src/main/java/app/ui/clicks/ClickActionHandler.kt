/*
 * Dispatches a view click to one of many unrelated actions, chosen by an integer code fixed when
 * the listener is built. One listener class serves chat, feed, search, error, media-player,
 * date-picker and dialog views, each paired with its own target object. On a click, onClick
 * switches on actionId, casts the stored target to the type that branch expects, and calls into
 * that object or into navigation, deep-link and content helpers. The pairing of actionId and
 * target type is the one rule the code depends on: a mismatched pair only fails when the view is
 * clicked.
 */
package app.ui.clicks

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.R
import androidx.media3.ui.g_2
import androidx.media3.ui.j_2
import androidx.media3.ui.m_2
import androidx.media3.ui.t_2
import callbacks.RebootCallback
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.datepicker.MaterialDatePicker
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.contexts.MBApplication
import com.syrino.android.extensions.visible
import com.syrino.android.features.chat.component.detail.ChatAttributionComponent
import com.syrino.android.features.chat.component.detail.message.ChatLinkComponent
import com.syrino.android.features.chat.fragments.BaseConversationDetailFragment
import com.syrino.android.features.chat.fragments.LegacyBaseConversationDetailFragment
import com.syrino.android.features.chat.fragments.JoinAboutPageLambda
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.detail.components.ActionCardComponent
import com.syrino.android.features.feed.data.FeedQueryEntryData
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.screens.FeedQueryFragment
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.hashtags.components.HashtagListItemComponent
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.features.search.components.SearchResultAppLinkComponent
import com.syrino.android.features.search.components.SearchResultArticleComponent
import com.syrino.android.features.search.components.SearchResultCommentComponent
import com.syrino.android.features.search.components.SearchResultEventComponent
import com.syrino.android.features.search.components.SearchResultEventPageComponent
import com.syrino.android.features.search.components.SearchResultFlexSpaceComponent
import com.syrino.android.features.search.components.SearchResultMemberComponent
import com.syrino.android.features.welcomechecklist.models.json.data.SuggestionData
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.dialogs.ViewImageDialog
import com.syrino.android.ui.screens.AnnouncementFragment
import com.syrino.android.ui.screens.ErrorFragment
import com.syrino.android.utils.sendNavigationCommand
import text.StringUtils
import timber.log.Timber
import kotlinx.coroutines.launch

/**
 * Shared click listener; [actionId] selects the action run on [target].
 */
class ClickActionHandler(val target: Any, val actionId: Int) : View.OnClickListener {

    /**
     * Every branch casts target with an unchecked as, so a target of the wrong type throws
     * ClassCastException here rather than at construction. The view argument may be null; branches
     * 9 to 11 pass it through unchanged, and branch 8 compares its id.
     */
    override fun onClick(view: View?) {
        when (actionId) {
            // A disabled card model swallows the click, so signalClick only fires while isEnabled
            // is true.
            0 -> {
                val actionCardComponent = target as ActionCardComponent
                if (actionCardComponent.model.isEnabled) {
                    actionCardComponent.model.signalClick()
                }
            }
            // The profile handler is optional; when it is null the click does nothing and the
            // member id is never read.
            1 -> {
                val chatAttributionComponent = target as ChatAttributionComponent
                val onUserProfileClickHandler: MNConsumer<Long>? =
                    chatAttributionComponent.model.onUserProfileClickHandler
                onUserProfileClickHandler?.accept(chatAttributionComponent.model.member.id)
            }
            2 -> {
                UrlUtil.handleUrl((target as ChatLinkComponent).model.message.link)
            }
            // The handler receives the hashtag with a leading hash added, so hashtagText "news" is
            // delivered as "#news".
            3 -> {
                val hashtagListItemComponent = target as HashtagListItemComponent
                val onHashtagListItemClickedHandler =
                    hashtagListItemComponent.model.onHashtagListItemClickedHandler
                onHashtagListItemClickedHandler?.accept(
                    "#" + hashtagListItemComponent.model.hashtagText
                )
            }
            4 -> {
                PlayerControlView.a(target as PlayerControlView)
            }
            // The condition covers two cases, a missing player and a player that does not allow
            // track-selection changes. In either case nothing changes and the popup stays open.
            // Otherwise audio overrides are cleared, audio is re-enabled, slot 1 of f.b receives
            // the localized auto label, and k is dismissed.
            5 -> {
                val playerControlView = (target as g_2).c
                val player: Player? = playerControlView.j0
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    Util.castNonNull(playerControlView.j0).setTrackSelectionParameters(
                        playerControlView.j0.trackSelectionParameters.buildUpon()
                            .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                            .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)
                            .build()
                    )
                    playerControlView.f.b[1] = playerControlView.resources.getString(R.string.exo_track_selection_auto)
                    playerControlView.k.dismiss()
                }
            }
            // The branch is chosen by the row's adapter position: row 0 passes g, row 1 passes i,
            // and any other row, including NO_POSITION (-1), dismisses k. Assertions.checkNotNull
            // throws if the anchor z is null when row 0 or 1 is clicked.
            6 -> {
                val holder = target as j_2
                val bindingAdapterPosition = holder.bindingAdapterPosition
                val playerControlView = holder.d
                val anchor = playerControlView.z
                if (bindingAdapterPosition == 0) {
                    playerControlView.d(playerControlView.g, Assertions.checkNotNull(anchor))
                } else if (bindingAdapterPosition == 1) {
                    playerControlView.d(playerControlView.i, Assertions.checkNotNull(anchor))
                } else {
                    playerControlView.k.dismiss()
                }
            }
            // This uses the same guard as branch 5, but for text tracks: existing text overrides
            // are cleared and the ignored text-selection flags are replaced before k is dismissed.
            7 -> {
                val playerControlView = (target as m_2).c
                val player: Player? = playerControlView.j0
                if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    playerControlView.j0.setTrackSelectionParameters(
                        playerControlView.j0.trackSelectionParameters.buildUpon()
                            .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                            .setIgnoredTextSelectionFlags(-3)
                            .build()
                    )
                    playerControlView.k.dismiss()
                }
            }
            // g() runs on every click. After that, only the two overflow button ids start an
            // animator: show starts q and hide starts r. A null view or any other id starts
            // neither.
            8 -> {
                val controller = target as t_2
                controller.g()
                if (view?.id == R.id.exo_overflow_show) {
                    controller.q.start()
                } else if (view?.id == R.id.exo_overflow_hide) {
                    controller.r.start()
                }
            }
            9 -> {
                WebDialog.c(target as WebDialog, view)
            }
            10 -> {
                DeviceAuthDialog.k(target as DeviceAuthDialog, view)
            }
            11 -> {
                ToolTipPopup.a(target as ToolTipPopup, view)
            }
            // The completeness check sets A's enabled state before the toggle. n flips between 1
            // and 0: 1 becomes 0, 0 becomes 1, and any other value becomes 1. The picker's own l
            // and k are then called with the toggled y.
            12 -> {
                val picker = target as MaterialDatePicker<*>
                picker.A.isEnabled = picker.g().isSelectionComplete
                picker.y.toggle()
                picker.n = if (picker.n == 1) 0 else 1
                picker.l(picker.y)
                picker.k()
            }
            // Here target is a raw link string rather than a component; a non-String target fails
            // the cast.
            13 -> {
                Timber.d("More Clicked")
                DeepLinkManager.handleLink(target as String)
            }
            // Only the suggestion's actionUrl is used, passed with the two flags true and false.
            14 -> {
                DeepLinkManager.handleLink((target as SuggestionData).actionUrl, true, false)
            }
            // If the conversation has a pending go-to-message target (goToMessageData is
            // non-empty), the fragment refreshes; otherwise it only scrolls to the end. The
            // floating badge is hidden in both cases.
            15 -> {
                val baseConversationDetailFragment = this.target as BaseConversationDetailFragment
                if (baseConversationDetailFragment.viewModel.getConversation().goToMessageData.isNotEmpty()) {
                    baseConversationDetailFragment.refresh()
                } else {
                    baseConversationDetailFragment.scrollListToEnd()
                }
                baseConversationDetailFragment.setShouldShowFloatingBadge(false)
            }
            // Unlike branch 15, the legacy fragment always refreshes, whatever the conversation
            // state.
            16 -> {
                val legacyConversationDetailFragment = target as LegacyBaseConversationDetailFragment
                legacyConversationDetailFragment.refresh()
                legacyConversationDetailFragment.setShouldShowFloatingBadge(false)
            }
            // Selects the feed's default sort option. The group is cleared first, then the first
            // checkbox whose tag id equals defaultFeedSortId is toggled by its position. If no
            // checkbox matches, the group stays with nothing selected. Each !! throws if the
            // checkbox list, a checkbox or its dataTag is null, and a tag of another type fails
            // the cast.
            17 -> {
                val feedQueryFragment = target as FeedQueryFragment
                feedQueryFragment.sortCheckboxGroup.clearSelection()
                var index = 0;
                for (checkboxComponent in feedQueryFragment.sortCheckboxGroup.getAllCheckboxes()!!) {
                    val checkboxModel: CheckBoxModel = checkboxComponent!!.model;

                    // index counts checkboxes in iteration order, so it has to match the group's
                    // own indexing for toggleIndex to select the right one.
                    if ((checkboxModel.dataTag as FeedQueryEntryData?)!!.id == feedQueryFragment.getFeedOwner().feedFeature.defaultFeedSortId) {
                        feedQueryFragment.sortCheckboxGroup.toggleIndex(index)
                        break
                    }

                    index++
                }
            }
            // Only adapter position 0 is rebound; the other rows are left as they are.
            18 -> {
                val postDetailFragment = target as PostDetailFragment
                postDetailFragment.recyclerAdapter.notifyItemChanged(0)
                postDetailFragment.setShouldShowFloatingBadge(false)
            }
            // The false argument goes through unchanged to the component's own click-listener
            // dispatch.
            19 -> {
                (target as BaseComponent<*, *>).invokeClickListener(false)
            }
            20 -> {
                Timber.d("Dismiss Clicked")
                (target as ViewImageDialog).dismiss()
            }
            // The target is the inner adapter, and the enclosing AnnouncementFragment is reached
            // through its outer reference to get the creator's id.
            21 -> {
                val announcementFragment = (target as AnnouncementFragment.RecyclerViewAdapter).`this$0`
                Timber.d("Launching Member Profile %s", announcementFragment.announcement.creator.id)
                FragmentNavigator.showFragment(ProfileFragment.createForUser(announcementFragment.announcement.creator.id))
            }
            // A visible spinner means a resolution is already running, so repeat clicks are
            // ignored. The spinner is shown and the action button made unclickable before any
            // action starts.
            22 -> {
                val errorFragment = target as ErrorFragment
                if (errorFragment.binding.spinner.visibility != View.VISIBLE) {
                    errorFragment.binding.spinner.visible()
                    errorFragment.binding.actionButton.setClickable(false)
                    // NONE and FORCE_UPGRADE close the fragment. RELAUNCH leaves it open and hands
                    // it to App.reboot together with a callback built from it and the code 13.
                    when (errorFragment.resolutionAction) {
                        ErrorFragment.ResolutionAction.NONE -> {
                            Timber.d("No Action Performed")
                            errorFragment.close()
                        }
                        ErrorFragment.ResolutionAction.RELAUNCH -> {
                            Timber.d("Relaunching Application...");
                            App.reboot(errorFragment, RebootCallback(errorFragment, 13));
                        }
                        ErrorFragment.ResolutionAction.FORCE_UPGRADE -> {
                            Timber.d("Launching App Update flow...");
                            errorFragment.close()
                            AppUtil.launchUpdatePrompt(errorFragment.viewContext, 1);
                        }
                    }
                }
            }
            // The search result's stored link goes straight to the deep-link handler.
            23 -> {
                DeepLinkManager.handleLink((target as SearchResultAppLinkComponent).model.appLinkData.link)
            }
            // The article's post data is wrapped as a PostCard and opened with a loading spinner.
            24 -> {
                ContentController.selectCard(PostCard.create((target as SearchResultArticleComponent).model.postData)).withSpinner(true).go()
            }
            // Opens the comment's parent post by its postId and scrolls to the comment's own id.
            // Load errors go to the supplied error handler.
            25 -> {
                val searchResultCommentComponent = target as SearchResultCommentComponent
                ContentController.selectPostId(
                    searchResultCommentComponent.model.commentData.postId
                ).withScrollToCommentId(
                    searchResultCommentComponent.model.commentData.id
                ).withSpinner(true).withErrorHandler(JoinAboutPageLambda(24)).go()
            }
            // For events, the post id is the event id, and instanceIndex chooses which occurrence
            // to open.
            26 -> {
                val searchResultEventComponent = target as SearchResultEventComponent
                ContentController.selectPostId(
                    searchResultEventComponent.model.event.id
                ).withInstanceIndex(
                    searchResultEventComponent.model.event.instanceIndex
                ).withSpinner(true).go()
            }
            // target must be a LifecycleOwner for lifecycleScope, and onClick runs in a coroutine
            // tied to that lifecycle. The local val shadows the property of the same name.
            27 -> {
                val target = target as SearchResultEventPageComponent
                target.lifecycleScope.launch {
                    target.onClick()
                }
            }
            // Navigates to the space by id, with the five optional arguments null and the last
            // flag true. The command is sent on the application-wide scope rather than a
            // screen-bound one.
            28 -> {
                val searchResultFlexSpaceComponent = target as SearchResultFlexSpaceComponent
                MBApplication.getNavigationBus().send(
                    NavigateToSpace(
                        searchResultFlexSpaceComponent.model.flexSpace.id,
                        null,
                        null,
                        null,
                        null,
                        null,
                        true
                    ),
                    MBApplication.getScope()
                )
            }
            else -> {
                // Every actionId outside 0 to 28, including negative ones, lands here, so any
                // unexpected code must still come with a SearchResultMemberComponent target.
                val searchResultMemberComponent = target as SearchResultMemberComponent
                Timber.d(
                    StringUtils.prefixed(
                        searchResultMemberComponent.model.memberData.id,
                        "Launching Member Profile "
                    )
                )
                // Unlike branch 21, which shows a ProfileFragment directly, this branch goes
                // through a NavigateToProfile command.
                sendNavigationCommand(
                    NavigateToProfile(
                        searchResultMemberComponent.model.memberData.id
                    )
                )
            }
        }
    }

}
