package app.binding2

import androidx.core.os.bundleOf
import com.google.gson.JsonObject
import com.syrino.android.TestApp
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.NonOwnableSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.CommentData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PostData
import com.syrino.android.features.chat.component.ComposerBarDisabledComponent
import com.syrino.android.features.chat.component.ConversationListItemComponent
import com.syrino.android.features.chat.component.detail.*
import com.syrino.android.features.chat.component.detail.message.*
import com.syrino.android.features.chat.component.start.StartNewChatComponent
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.ConversationListFragment
import com.syrino.android.features.chat.fragments.LegacyBaseConversationDetailFragment
import com.syrino.android.features.detail.components.ActionCardComponent
import com.syrino.android.features.detail.components.ActionCardModel
import com.syrino.android.features.detail.components.PostNavigationCardComponent
import com.syrino.android.features.drawer.DrawerHostAdapter
import com.syrino.android.features.drawer.components.collections.FlexSpaceCollectionOverflowItem
import com.syrino.android.features.drawer.pages.NavigationDrawerFragment
import com.syrino.android.data.models.Event
import com.syrino.android.features.feed.screens.ContextualFeedFragment
import com.syrino.android.features.feed.screens.MemberFeedFragment
import com.syrino.android.features.hashtags.components.HashtagListItemComponent
import com.syrino.android.features.hashtags.fragments.HashtabFragment
import com.syrino.android.features.hashtags.models.HashtabModel
import com.syrino.android.features.hashtags.models.HashtagListItemModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalSplashComposeFragment
import com.syrino.android.features.onboarding.external.screens.SplashChooserTransitionFragment
import com.syrino.android.features.search.components.*
import com.syrino.android.features.search.models.*
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.stubs.ApiServer
import com.syrino.android.stubs.SupportMessenger
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeferredBinderTest {
    private val activity = TestApp.start()

    private fun <T : androidx.fragment.app.Fragment> show(screen: T) = screen.also { FragmentNavigator.showFragment(it) }

    @Test
    fun bindsEachComponentToItsView() {
        listOf(0 to ::ComposerBarDisabledComponent, 1 to ::ConversationListItemComponent, 3 to ::PostNavigationCardComponent, 7 to ::ChatSeparatorComponent,
            8 to ::ChatTypingComponent, 10 to ::ChatEmojiComponent, 11 to ::ChatFileComponent, 13 to ::ChatTextComponent, 14 to ::ChatThumbnailComponent,
            16 to ::StartNewChatComponent, 24 to ::SearchInitialStateHeaderComponent
        ).forEach { (location, create) ->
            val component = create(TextModel(MNString.fromString("Item $location")))
            assertEquals(listOf("Item $location"), TestApp.bindShown(component, DeferredBinder(component, location)))
        }
        mapOf(2 to ActionCardComponent(ActionCardModel("Join")), 6 to ChatAttributionComponent(ChatAttributionModel(MemberData(2, "Ben Ortiz"))),
            12 to ChatLinkComponent(ChatLinkComponent.Model(ChatLinkComponent.Message("https://ann.example"))), 15 to HashtagListItemComponent(HashtagListItemModel("wood")),
            23 to BaseCompositeComponent(BaseComponentModel()), 25 to SearchResultAppLinkComponent(SearchResultAppLinkComponent.Model(SearchResultAppLinkComponent.AppLinkData("Docs", ""))),
            26 to SearchResultArticleComponent(SearchResultArticleComponent.Model(PostData(title = "Glue"))), 27 to SearchResultCommentComponent(SearchResultCommentModel(CommentData(body = "Nice"))),
            28 to SearchResultEventComponent(SearchResultEventModel(Event(name = "Meetup"))), 99 to SearchResultEventPageComponent(SearchResultEventPageComponent.Model(1, "Fair"))
        ).map { (location, component) -> TestApp.bindShown(component, DeferredBinder(component, location)) }
            .let { assertEquals("[Join], [Ben Ortiz], [https://ann.example], [#wood], [], [Docs], [Glue], [Nice], [Meetup], [Fair]", it.joinToString()) }
    }

    @Test
    fun goesOnFromTheSplashScreensOfTheLaunch() {
        ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.LAUNCH_MULTI_TENANT)
        val titles = listOf(ExternalSplashComposeFragment() to 4, ExternalSplashComposeFragment() to 4, SplashChooserTransitionFragment() to 5)
            .map { (screen, location) -> DeferredBinder(screen, location)().let { TestApp.title() } }
        ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.ACCOUNT_MANAGEMENT)
        DeferredBinder(ExternalSplashComposeFragment(), 4)()
        assertEquals(listOf("Your account", "Your account", "Network category", "Your account"), titles + TestApp.title())
    }

    @Test
    fun makesDrawerPagesFactoriesAndArguments() {
        assertEquals(NavigationDrawerFragment::class.java, (DeferredBinder(DrawerHostAdapter(), 9)() as List<*>).single()!!.javaClass)
        Network.selected = Network(10, featureFlags = listOf("mobile_home_nav"))
        assertEquals(emptyList<Any>(), DeferredBinder(DrawerHostAdapter(), 9)())
        DeferredBinder(FlexSpaceCollectionOverflowItem { ToastUtil.showDefault("More spaces") }, 17)()
        val hashtab = { args: android.os.Bundle? -> (DeferredBinder(HashtabFragment().apply { arguments = args }, 18)() as HashtabModel.Factory).create(HashtabModel::class.java).space }
        val feed = { args: android.os.Bundle? -> DeferredBinder(ContextualFeedFragment().apply { arguments = args }, 21)() as NonOwnableSpace }
        assertEquals(listOf("More spaces", "Woodworking 101", OwnableSpace.EMPTY, "Tools", NonOwnableSpace.EMPTY), listOf(TestApp.toast(),
            hashtab(bundleOf("space" to OwnableSpace(20, "Woodworking 101"))).name, hashtab(null), feed(bundleOf("secondary_space" to NonOwnableSpace(5, "Tools"))).name, feed(null)))
    }

    @Test
    fun findsMembersAndReloadsMessages() {
        val list = show(ConversationListFragment())
        list.searchBar.model.searchTerm = "Ben"
        DeferredBinder(list, 19)()
        TestApp.await("members found") { TestApp.title() == "New chat" && TestApp.bodyTexts() == listOf("Ben Ortiz") }
        val detail = show(LegacyBaseConversationDetailFragment.create(Conversation(40)))
        TestApp.await("messages") { detail.adapter.rows.size == 3 }
        Api.call<JsonObject>(null, "POST", "/conversations/40/messages", mapOf("text" to "On my way"), JsonObject::class.java, null, null)
        TestApp.await("message stored") { ApiServer.items("messages").size == 3 }
        DeferredBinder(detail, 20)()
        TestApp.await("message shown") { detail.adapter.rows.last() == "On my way" }
    }

    @Test
    fun showsTheSupportButtonWithTheUnreadCount() {
        SupportMessenger.unreadConversationCount = 2
        val button = DeferredBinder(show(MemberFeedFragment.create()), 22)() as NavigationButtonComponent
        val presented = SupportMessenger.timesPresented
        assertEquals(listOf("Contact support (2)"), TestApp.bindShown(button) { com.syrino.android.databinding.RootViewBinding(button.rootView) })
        button.rootView.performClick()
        assertEquals(presented + 1, SupportMessenger.timesPresented)
    }
}
