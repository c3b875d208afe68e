package app.bindings

import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import app.actions4.SwitchedAction
import app.events.runnables.ActionRunnable
import com.syrino.android.TestApp
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.PostData
import com.syrino.android.features.welcomechecklist.models.json.data.SuggestionData
import com.syrino.android.data.json.webui.JSToastData
import com.syrino.android.data.models.Tag
import com.syrino.android.features.content.posts.global.components.SpaceSelectionModel
import com.syrino.android.features.content.posts.global.fragments.GlobalCreationFragment
import com.syrino.android.features.content.posts.global.fragments.GlobalCreationFragmentModel
import com.syrino.android.features.content.posts.moving.components.SpaceListItemComponent
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSet
import com.syrino.android.features.feed.cards.prompt.profile.base.large.LargeIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.large.complete.LargeCompletePromptView
import com.syrino.android.features.feed.cards.prompt.profile.base.large.transition.LargeTransitionPromptView
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.indicators.data.NewCourseworkEventData
import com.syrino.android.features.indicators.presenters.network.pusher.events.CoursesPusherEventListener
import com.syrino.android.features.live.context.LiveBroadcastActivity
import com.syrino.android.features.media.attachments.file.*
import com.syrino.android.features.media.attachments.image.ImageAttachmentComponent
import com.syrino.android.features.media.attachments.link.EmbeddedLinkAttachment
import com.syrino.android.features.media.attachments.link.collection.*
import com.syrino.android.features.media.attachments.link.event.*
import com.syrino.android.features.media.attachments.link.external.*
import com.syrino.android.features.onboarding.internal.component.*
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.components.InternalMembershipStatusStepComponent
import com.syrino.android.features.welcomechecklist.components.WelcomeDetailComponent
import com.syrino.android.features.welcomechecklist.components.WelcomeProgressComponent
import com.syrino.android.features.welcomechecklist.components.checklistitem.*
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.stubs.ApiServer
import com.syrino.android.stubs.SupportMessenger
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.populators.ProgressButtonViewPopulator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    private val activity = TestApp.start()

    @Test
    fun bindsEachComponentToItsView() {
        listOf(0 to ::InternalOnboardingFooterComponent, 2 to ::MembershipStatusAtAGlanceComponent, 8 to ::ImageAttachmentComponent, 20 to ::InternalMembershipStatusStepComponent,
            22 to ::WelcomeProgressComponent, 24 to ::SpaceListItemComponent, 25 to ::ExternalLinkAttachmentDefaultComponent, 26 to ::ExternalLinkAttachmentSmallComponent
        ).forEach { (caseId, create) ->
            val component = create(TextModel(MNString.fromString("Item $caseId")))
            assertEquals(listOf("Item $caseId"), TestApp.bindShown(component, DispatchLambda(component, caseId)))
        }
        val event = EventLinkAttachmentModel("Fair", EmbeddedLinkAttachment(null))
        mapOf(1 to InternalOnboardingHeaderComponent(InternalOnboardingHeaderComponent.Model("Step 1", "Plan", "Pick one")),
            5 to FileAttachmentComponent(FileAttachmentModel(FileAttachment("", "Notes.pdf"))), 12 to CollectionLinkAttachmentComponent(CollectionLinkAttachmentModel("Tools", CollectionAttachment(1, null))),
            18 to EventLinkAttachmentDefaultComponent(event), 19 to EventLinkAttachmentSmallComponent(event), 21 to WelcomeDetailComponent(),
            27 to PostChecklistComponent(PostChecklistModel(PostCard(PostData(title = "Intro")))), 99 to SuggestionChecklistComponent(SuggestionChecklistModel(SuggestionData("Add a photo")))
        ).map { (caseId, component) -> TestApp.bindShown(component, DispatchLambda(component, caseId)) }
            .let { assertEquals("[Step 1, Plan, Pick one], [Notes.pdf], [Tools], [Fair], [Fair], [Finish these steps to get to know the network.], [Intro], [Add a photo]", it.joinToString()) }
    }

    @Test
    fun storesTheSupportChatUseAndOpensIt() {
        val presented = SupportMessenger.timesPresented
        DispatchLambda(MBFragment().also(FragmentNavigator::showFragment), 3)()
        TestApp.await("stored") { ApiServer.items("users").first { it["id"].asLong == 1L }["used_intercom"]?.asBoolean == true }
        TestApp.await("opened") { SupportMessenger.timesPresented == presented + 1 }
    }

    @Test
    fun populatesTheButtonsOfThePromptViews() {
        val large = LargeCompletePromptView(activity)
        val small = SmallCompletePromptView(activity)
        val transition = LargeTransitionPromptView(activity)
        listOf(4 to large.getChildAt(0), 17 to small, 9 to transition)
            .forEach { (caseId, view) -> assertSame(view, (DispatchLambda(mapOf(4 to large, 17 to small, 9 to transition)[caseId], caseId)() as ProgressButtonViewPopulator).root) }
    }

    @Test
    fun runsTheSmallJobs() {
        val toasts = listOf(DispatchLambda(JSToastData("Saved", "success"), 6), DispatchLambda(ActionRunnable(MNAction { ToastUtil.showDefault("Ran") }), 10),
            DispatchLambda(SwitchedAction(CoursesPusherEventListener(MBApplication.scope), NewCourseworkEventData("Soldering"), 3), 16),
            DispatchLambda(SwitchedAction(CoursesPusherEventListener(MBApplication.scope), NewCourseworkEventData("Sanding"), 3), 23)
        ).map { it().also { TestApp.idle() }.let { TestApp.toast() } }
        assertEquals(listOf("Saved", "Ran", "New coursework: Soldering", "New coursework: Sanding"), toasts)
        val selection = SpaceSelectionModel().apply { searchModel.textFieldState.setTextAndPlaceCursorAtEnd("Wood") }
        val card = LargeIndividualPromptCard(ProfilePromptSet(activity), "Add a bio").apply { alpha = 0.2f }
        DispatchLambda(card, 11)()
        val model = GlobalCreationFragmentModel().also { DispatchLambda(it, 14)() }
        assertEquals(listOf("Wood", 1f, true), listOf(DispatchLambda(selection, 7)().toString(), card.alpha, model.selectingSpace))
    }

    @Test
    fun togglesTheSpaceSelectionOfANewPost() {
        val screen = GlobalCreationFragment().also(FragmentNavigator::showFragment)
        DispatchLambda(screen, 13)()
        assertEquals(listOf(true, screen), listOf(screen.viewModel.selectingSpace, FragmentNavigator.currentFragmentNonDialog))
        DispatchLambda(screen, 13)()
        TestApp.idle()
        assertEquals(false, FragmentNavigator.currentFragmentNonDialog === screen)
    }

    @Test
    fun goesLiveInTheTagsSpace() {
        DispatchLambda(Tag(10, "live"), 15)()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(LiveBroadcastActivity::class.java.name, "Makers Circle"), listOf(started.component!!.className, started.getStringExtra("space")))
    }
}
