/*
 * Maps an integer kind and an untyped receiver to one computed result. Most kinds bind a generated
 * view binding to the receiver component's rootView; the rest advance onboarding, build a drawer
 * fragment list, create a view-model factory, read a fragment argument or build a navigation
 * button. Nothing is stored between calls, so each invoke recomputes its result, and any caching
 * is up to whoever holds the callback. The receiver must have the type that its kind casts to, and
 * callers cast the Any result back to the type their kind produces.
 */
package app.binding2

import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.NonOwnableSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.utils.IntercomUtil
import com.syrino.android.databinding.ComponentActionCardBinding
import com.syrino.android.databinding.ComponentChatAttributionBinding
import com.syrino.android.databinding.ComponentChatFileBinding
import com.syrino.android.databinding.ComponentChatLinkBinding
import com.syrino.android.databinding.ComponentChatListItemBinding
import com.syrino.android.databinding.ComponentChatSeparatorBinding
import com.syrino.android.databinding.ComponentChatTextBinding
import com.syrino.android.databinding.ComponentChatThumbnailBinding
import com.syrino.android.databinding.ComponentChatTypingBinding
import com.syrino.android.databinding.ComponentComposerBarDisabledBinding
import com.syrino.android.databinding.ComponentHashtagListItemBinding
import com.syrino.android.databinding.ComponentPostNavigationCardBinding
import com.syrino.android.databinding.ComponentSearchInitialStateHeaderBinding
import com.syrino.android.databinding.ComponentSearchResultAppLinkBinding
import com.syrino.android.databinding.ComponentSearchResultArticleBinding
import com.syrino.android.databinding.ComponentSearchResultCommentBinding
import com.syrino.android.databinding.ComponentSearchResultEventBinding
import com.syrino.android.databinding.ComponentStartNewChatBinding
import com.syrino.android.databinding.CompositeContainerBinding
import com.syrino.android.features.chat.component.ComposerBarDisabledComponent
import com.syrino.android.features.chat.component.ConversationListItemComponent
import com.syrino.android.features.chat.component.detail.ChatAttributionComponent
import com.syrino.android.features.chat.component.detail.ChatSeparatorComponent
import com.syrino.android.features.chat.component.detail.ChatTypingComponent
import com.syrino.android.features.chat.component.detail.message.ChatEmojiComponent
import com.syrino.android.features.chat.component.detail.message.ChatFileComponent
import com.syrino.android.features.chat.component.detail.message.ChatLinkComponent
import com.syrino.android.features.chat.component.detail.message.ChatTextComponent
import com.syrino.android.features.chat.component.detail.message.ChatThumbnailComponent
import com.syrino.android.features.chat.component.start.StartNewChatComponent
import com.syrino.android.features.chat.fragments.ConversationListFragment
import com.syrino.android.features.chat.fragments.LegacyBaseConversationDetailFragment
import com.syrino.android.features.detail.components.ActionCardComponent
import com.syrino.android.features.detail.components.PostNavigationCardComponent
import com.syrino.android.features.drawer.DrawerHostAdapter
import com.syrino.android.features.drawer.components.collections.FlexSpaceCollectionOverflowItem
import com.syrino.android.features.drawer.pages.NavigationDrawerFragment
import com.syrino.android.features.feed.screens.ContextualFeedFragment
import com.syrino.android.features.feed.screens.MemberFeedFragment
import com.syrino.android.features.hashtags.components.HashtagListItemComponent
import com.syrino.android.features.hashtags.fragments.HashtabFragment
import com.syrino.android.features.hashtags.models.HashtabModel
import com.syrino.android.features.hashtags.service.HashtagsServiceImpl
import com.syrino.android.features.hashtags.usecases.GetHighlightedHashtagsUseCaseImpl
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalSplashComposeFragment
import com.syrino.android.features.onboarding.external.screens.SplashChooserTransitionFragment
import com.syrino.android.features.search.components.SearchInitialStateHeaderComponent
import com.syrino.android.features.search.components.SearchResultAppLinkComponent
import com.syrino.android.features.search.components.SearchResultArticleComponent
import com.syrino.android.features.search.components.SearchResultCommentComponent
import com.syrino.android.features.search.components.SearchResultEventComponent
import com.syrino.android.features.search.components.SearchResultEventPageComponent
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent

import timber.log.Timber

/**
 * Shared deferred callback: [kind] selects which binding, factory or action
 * is produced for [receiver].
 */
class DeferredBinder(
    private val receiver: Any,
    private val kind: Int
) : () -> Any {
    /**
     * Picks a branch by kind on every call. A receiver whose type does not match its kind fails
     * with a ClassCastException inside that branch rather than when the object is constructed.
     */
    override fun invoke(): Any =
        when (kind) {
            // Kinds 0 through 3 return the binding for the component's existing rootView; no new
            // view is inflated here.
            0 -> ComponentComposerBarDisabledBinding.bind((receiver as ComposerBarDisabledComponent).rootView)
            1 -> ComponentChatListItemBinding.bind((receiver as ConversationListItemComponent).rootView)
            2 -> ComponentActionCardBinding.bind((receiver as ActionCardComponent).rootView)
            3 -> ComponentPostNavigationCardBinding.bind((receiver as PostNavigationCardComponent).rootView)
            // Advances onboarding only when two checks pass: the strategy is LAUNCH_MULTI_TENANT,
            // and the strategy's current screen is still this view model's screen. The second
            // check makes a late call a no-op once the user has already moved on, so goForward is
            // not applied twice.
            4 -> {
                with(receiver as ExternalSplashComposeFragment) {
                    if (viewModel.strategyType == ExternalOnboardingStrategy.LAUNCH_MULTI_TENANT) {
                        if (viewModel.strategy.currentScreenType == viewModel.screen) {
                            Timber.d("Continuing Onboarding after some delay...")
                            viewModel.strategy.goForward()
                        }
                    }
                }
                // The side-effect branches return Unit explicitly so that the when expression
                // still yields an Any.
                Unit
            }
            // Uses the same two checks as kind 4 for the chooser transition screen, but without
            // the debug log.
            5 -> {
                with(receiver as SplashChooserTransitionFragment) {
                    if (viewModel.strategyType == ExternalOnboardingStrategy.LAUNCH_MULTI_TENANT) {
                        if (viewModel.strategy.currentScreenType == viewModel.screen) {
                            viewModel.strategy.goForward()
                        }
                    }
                }
                Unit
            }
            6 -> ComponentChatAttributionBinding.bind((receiver as ChatAttributionComponent).rootView)
            7 -> ComponentChatSeparatorBinding.bind((receiver as ChatSeparatorComponent).rootView)
            8 -> ComponentChatTypingBinding.bind((receiver as ChatTypingComponent).rootView)
            // Returns an empty list when MOBILE_HOME_NAV is enabled for the current network.
            // Otherwise it returns a one-element list holding the adapter's
            // navigationDrawerFragment value.
            9 -> buildList<NavigationDrawerFragment> {
                with(receiver as DrawerHostAdapter) {
                    if (!Network.current().isFeatureFlagEnabled(
                            TransitionalFeatureFlag.MOBILE_HOME_NAV
                        )
                    ) {
                        add(navigationDrawerFragment.value)
                    }
                }
            }
            // Emoji messages are bound with the same text-message binding class that kind 13 uses.
            10 -> ComponentChatTextBinding.bind((receiver as ChatEmojiComponent).rootView)
            11 -> ComponentChatFileBinding.bind((receiver as ChatFileComponent).rootView)
            12 -> ComponentChatLinkBinding.bind((receiver as ChatLinkComponent).rootView)
            13 -> ComponentChatTextBinding.bind((receiver as ChatTextComponent).rootView)
            14 -> ComponentChatThumbnailBinding.bind((receiver as ChatThumbnailComponent).rootView)
            15 -> ComponentHashtagListItemBinding.bind((receiver as HashtagListItemComponent).rootView)
            16 -> ComponentStartNewChatBinding.bind((receiver as StartNewChatComponent).rootView)
            // Returns whatever clickHandler returns, so the result type depends on that handler.
            17 -> (receiver as FlexSpaceCollectionOverflowItem).clickHandler()
            // Builds a new factory on every call, with a new use case wrapping a new
            // HashtagsServiceImpl. The space comes from the fragment's "space" argument, with
            // OwnableSpace.EMPTY passed as the default.
            18 -> HashtabModel.Factory(
                (receiver as HashtabFragment).getArgumentSafe(
                    "space",
                    OwnableSpace.EMPTY
                ),
                GetHighlightedHashtagsUseCaseImpl(
                    HashtagsServiceImpl()
                )
            )
            // Shows the member list filtered by the search bar's term as it stands at call time.
            // The result is whatever showMemberList returns.
            19 -> with(receiver as ConversationListFragment) {
                this.showMemberList(this.searchBar.model.searchTerm)
            }
            // Runs the detail fragment's action and returns its result.
            20 -> (receiver as LegacyBaseConversationDetailFragment).performAction()
            // Yields the fragment's "secondary_space" argument, with NonOwnableSpace.EMPTY passed
            // as the default, so callers receive a NonOwnableSpace typed as Any.
            21 -> (receiver as ContextualFeedFragment).getArgumentSafe<NonOwnableSpace>(
                "secondary_space",
                NonOwnableSpace.EMPTY
            )
            22 -> {
                val fragment = receiver as MemberFeedFragment
                // Fetches the support title and action once, and shares them between the button
                // label and its click handler.
                val supportActionAndTitle = IntercomUtil.getSupportActionAndTitle(fragment)
                // The title is resolved against the fragment when the button is built, so later
                // changes to the title source are not shown on this button.
                NavigationButtonComponent.forProfile(
                    supportActionAndTitle.title.get(fragment)
                ) {
                    // The action is looked up when the button is built but only runs when the
                    // button is clicked.
                    supportActionAndTitle.action.invoke()
                }.apply {
                    // Reads the unread count once, at build time. The indicator stays at that
                    // value unless other code updates the model.
                    this.model.indicatorCount =
                        IntercomUtil.client.unreadConversationCount
                }
            }
            // Kind 23 accepts any BaseCompositeComponent regardless of its type argument, and
            // binds the shared composite container layout.
            23 -> CompositeContainerBinding.bind((receiver as BaseCompositeComponent<*>).rootView)
            // Kinds 24 through 28 bind the search-result components to their matching layouts.
            24 -> ComponentSearchInitialStateHeaderBinding.bind((receiver as SearchInitialStateHeaderComponent).rootView)
            25 -> ComponentSearchResultAppLinkBinding.bind((receiver as SearchResultAppLinkComponent).rootView)
            26 -> ComponentSearchResultArticleBinding.bind((receiver as SearchResultArticleComponent).rootView)
            27 -> ComponentSearchResultCommentBinding.bind((receiver as SearchResultCommentComponent).rootView)
            // Any kind other than 0 to 28, including negative values, falls through to the else
            // branch. That branch expects a SearchResultEventPageComponent and binds it with the
            // article-result binding.
            28 -> ComponentSearchResultEventBinding.bind((receiver as SearchResultEventComponent).rootView)
            else -> ComponentSearchResultArticleBinding.bind((receiver as SearchResultEventPageComponent).rootView)
        }
}
