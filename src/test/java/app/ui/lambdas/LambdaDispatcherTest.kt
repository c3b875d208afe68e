package app.ui.lambdas

import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.text.input.TextFieldState
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.syrino.android.R
import com.syrino.android.TestApp
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.edit.EditComponent
import com.syrino.android.app.component.edit.EditModel
import com.syrino.android.app.callbacks.MNDelayed
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.VideoThumbnailCapturedData
import com.syrino.android.data.json.VideoTranscodingFinishedData
import com.syrino.android.data.models.Person
import com.syrino.android.features.camera.components.CameraComponent
import com.syrino.android.features.course.screens.TableOfContentsComposeFragment
import com.syrino.android.features.customfields.screens.CustomFieldsDrilldownFragment
import com.syrino.android.features.feed.components.polls.PollPercentageComponent
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.FeedInstance
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.mfa.data.MFASetupPayload
import com.syrino.android.features.mfa.fragments.MFASetupIntroductionFragment
import com.syrino.android.features.mfa.fragments.MFASetupRequiredFragment
import com.syrino.android.features.peopleexplorer.services.MembersServiceImpl
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.features.profile.models.preview.ProfilePreviewDialogModel
import com.syrino.android.features.profile.screens.preview.ProfilePreviewDialog
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import com.syrino.android.features.quiz.components.QuizAnswerComponent
import com.syrino.android.features.quiz.components.QuizResultsItemComponent
import com.syrino.android.features.reactions.data.EmojiReactionData
import com.syrino.android.features.reactions.data.UpdatedReactionsData
import com.syrino.android.features.reactions.events.PostReactionsChangedEvent
import com.syrino.android.stubs.AnalyticsService
import com.syrino.android.stubs.ApiServer
import com.syrino.android.ui.components.*
import com.syrino.android.ui.components.containers.*
import com.syrino.android.ui.components.containers.phasedcontainer.PhasedContainerComponent
import com.syrino.android.ui.components.headers.AvatarHeaderComponent
import com.syrino.android.ui.components.headers.DynamicTitleHeaderComponent
import com.syrino.android.ui.components.search.SearchModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.views.IconView
import com.syrino.android.features.aboutmegenerator.service.AboutMeServiceImpl
import com.syrino.android.features.aboutmegenerator.usecases.GetAboutMeQuestionsImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LambdaDispatcherTest {
    private val activity = TestApp.start()
    private val content = activity.findViewById<ViewGroup>(android.R.id.content)

    private fun <C : BaseComponent<*, *>> shown(component: C) = component.also { content.addView(it.createView(content)) }

    @Test
    fun bindsTheViewOfEachComponent() = mapOf(0 to ToastComponent(), 1 to TooltipComponent(), 3 to UnimplementedComponent(UnimplementedComponent.Model()),
        5 to PollPercentageComponent(), 8 to FrameComponent(), 9 to HorizontalSplitContainerComponent(), 10 to VerticalSplitContainerComponent(),
        14 to PhasedContainerComponent(), 22 to AvatarHeaderComponent(), 23 to DynamicTitleHeaderComponent(), 24 to ButtonComponent(ButtonModel()),
        25 to QuizAnswerComponent(), 28 to EditComponent(EditModel()), 29 to CameraComponent(), -1 to CameraComponent(),
    ).forEach { (id, component: BaseComponent<*, *>) ->
        assertSame(shown(component).rootView, (LambdaDispatcher(component, id)() as ViewBinding).root)
    }

    @Test
    fun cutsOnlyTallContentToItsHeight() {
        val tall = shown(TruncatableHtmlComposite(TruncatableHtmlModel("<p>line</p>".repeat(20), R.dimen.p8)))
        val short = shown(TruncatableHtmlComposite(TruncatableHtmlModel("<p>line</p>")))
        TestApp.idle()
        assertEquals(tall.resolveDimen(R.dimen.p8), tall.contentComponent.rootView.layoutParams.height)
        assertTrue(tall.imageComponent.rootView.isShown && tall.buttonComponent.rootView.isShown)
        assertFalse(short.imageComponent.rootView.isShown || short.buttonComponent.rootView.isShown)
    }

    @Test
    fun screensGetTheirViewModelsFromTheirArguments() {
        TableOfContentsComposeFragment().apply { arguments = bundleOf("space" to FlexSpace(20)) }.show()
        TestApp.await("progress") { TestApp.bodyTexts() == listOf("3 lessons completed") }
        MFASetupIntroductionFragment().apply { arguments = bundleOf("mfa_setup_payload" to MFASetupPayload("ann@syrino.test", "K3Y", "")) }.show()
        assertEquals(listOf("ann@syrino.test", "K3Y"), TestApp.bodyTexts())
        CustomFieldsDrilldownFragment().apply { arguments = bundleOf("custom_field" to Network.CustomField(5, "Industry")) }.show()
        assertEquals(listOf("Industry"), TestApp.bodyTexts())
        CustomFieldsDrilldownFragment().show()
        assertEquals(listOf(""), TestApp.bodyTexts())
    }

    @Test
    fun logsTheMemberClick() {
        LambdaDispatcher(MemberData(3), 6)()
        assertEquals(AnalyticsService.Event("member_profile_from_custom_field_segment_member_list", mapOf("object_type" to "user", "object_id" to "3")),
            AnalyticsService.events.last())
    }

    @Test
    fun loadsThePreviewedMembersProfile() {
        val model = ProfilePreviewDialogModel(MembersServiceImpl()).apply { person = Person(2) }
        LambdaDispatcher(model, 7)()
        TestApp.await("person") { model.supplementalDataState == SupplementalDataState.Success }
        assertEquals("Ben Ortiz", model.person!!.fullName)
    }

    @Test
    fun signsOutAndClosesTheContainer() {
        FullScreenContainerDialog().show()
        MFASetupRequiredFragment().show()
        (FragmentNavigator.currentFragmentNonDialog as MFASetupRequiredFragment).body.getChildAt(0).performClick()
        TestApp.await("signed out") { ApiServer.signedInUsers().isEmpty() && !FullScreenContainerDialog.isShowing() }
    }

    @Test
    fun thePreviewRunsItsCallbackThenCloses() {
        var ran = false
        val preview = ProfilePreviewDialog().apply { callback = { ran = true } }.also { it.show() }
        LambdaDispatcher(preview, 13)()
        TestApp.idle()
        assertTrue(ran && FragmentNavigator.findFragment(ProfilePreviewDialog::class.java) == null)
    }

    @Test
    fun runsTheDelayedCallbackOnTime() {
        var ran = false
        MNDelayed(500) { ran = true }
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertFalse(ran)
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(ran)
    }

    @Test
    fun realtimeEventsUpdateTheirPostCards() {
        val card = PostCard(PostData(301, "Shop tour", "asset-9"))
        Feed.cards[card.id] = card
        val changed = mutableListOf<Any>()
        MBApplication.scope.launch { changed += MBApplication.eventBus.events.first { it is PostReactionsChangedEvent } }
        LambdaDispatcher(VideoThumbnailCapturedData("asset-9", "https://cdn.syrino.test/9.jpg"), 17)()
        LambdaDispatcher(VideoTranscodingFinishedData(301, 1, "complete"), 18)()
        assertEquals("https://cdn.syrino.test/9.jpg" to "complete", card.post.videoThumbnailUrl to card.post.videoStatus)
        assertEquals("Your video is ready to watch.", TestApp.toast())
        val reactions = listOf(EmojiReactionData("👍", count = 2))
        repeat(2) { LambdaDispatcher(UpdatedReactionsData(301, reactions), 19)() }
        TestApp.idle()
        assertEquals(reactions, card.post.reactions)
        assertEquals(1, changed.size)
    }

    @Test
    fun providesOneInstanceAFeed() {
        val home = FeedInstance("home")
        assertSame(home, LambdaDispatcher(home, 20)())
        assertSame(home, LambdaDispatcher(FeedInstance("home"), 20)())
    }

    @Test
    fun thePickedPlaceBecomesTheDrilldownsResult() {
        val model = ProfileEditFragmentModel(GetAboutMeQuestionsImpl(AboutMeServiceImpl()))
        LambdaDispatcher(model, 21)()
        val screen = FragmentNavigator.currentFragmentNonDialog as com.syrino.android.ui.fragments.MBFragment
        (screen.body.getChildAt(0) as TextView).text = "Lisbon"
        screen.body.getChildAt(1).performClick()
        TestApp.idle()
        assertEquals("Lisbon", model.locationDrilldownResult!!.getCompleted().getString("location"))
    }

    @Test
    fun makesAnIconAndClearsTheSearch() {
        val item = shown(QuizResultsItemComponent())
        assertTrue(((LambdaDispatcher(item, 26)() as ViewComponent).wrappedView as IconView).context === item.viewContext)
        val search = SearchModel(TextFieldState("chairs"))
        LambdaDispatcher(search, 27)()
        assertEquals("", search.textFieldState.text.toString())
    }
}
