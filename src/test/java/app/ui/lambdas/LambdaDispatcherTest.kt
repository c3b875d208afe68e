/*
 * Tests, in a started app, what LambdaDispatcher does for each receiver and case number: binding
 * component views, running screen and model work, and applying realtime payloads to feed state. A
 * dispatcher is built with a receiver and a case number and then invoked with no arguments. Some
 * cases return a value, which the tests check by identity. Work that goes through the network or
 * the main looper is awaited or idled before the assertions read its effects.
 */
package app.ui.lambdas

import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.text.input.TextFieldState
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.syrino.android.*
import com.syrino.android.app.callbacks.MNDelayed
import com.syrino.android.app.component.button.*
import com.syrino.android.app.component.edit.*
import com.syrino.android.app.models.spaces.api.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.*
import com.syrino.android.data.models.Person
import com.syrino.android.features.aboutmegenerator.service.AboutMeServiceImpl
import com.syrino.android.features.aboutmegenerator.usecases.GetAboutMeQuestionsImpl
import com.syrino.android.features.camera.components.CameraComponent
import com.syrino.android.features.course.screens.TableOfContentsComposeFragment
import com.syrino.android.features.customfields.screens.CustomFieldsDrilldownFragment
import com.syrino.android.features.feed.components.polls.PollPercentageComponent
import com.syrino.android.features.feed.models.*
import com.syrino.android.features.mfa.data.MFASetupPayload
import com.syrino.android.features.mfa.fragments.*
import com.syrino.android.features.peopleexplorer.services.MembersServiceImpl
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.features.profile.models.preview.ProfilePreviewDialogModel
import com.syrino.android.features.profile.screens.preview.ProfilePreviewDialog
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import com.syrino.android.features.quiz.components.*
import com.syrino.android.features.reactions.data.*
import com.syrino.android.features.reactions.events.PostReactionsChangedEvent
import com.syrino.android.stubs.*
import com.syrino.android.ui.components.*
import com.syrino.android.ui.components.containers.*
import com.syrino.android.ui.components.containers.phasedcontainer.PhasedContainerComponent
import com.syrino.android.ui.components.headers.*
import com.syrino.android.ui.components.search.SearchModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.views.IconView
import java.util.concurrent.TimeUnit.MILLISECONDS
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

class LambdaDispatcherTest : AppTest.Started() {
    private val content = activity.findViewById<ViewGroup>(android.R.id.content)

    /**
     * Attaches the component's view first, since the binding cases are compared with the
     * component's root view.
     */
    private fun <C : BaseComponent<*, *>> shown(component: C) = component.also { content.addView(it.createView(content)) }

    @Test
    fun bindsTheViewOfEachComponent() = mapOf(0 to ToastComponent(), 1 to TooltipComponent(), 3 to UnimplementedComponent(UnimplementedModel()),
        5 to PollPercentageComponent(), 8 to FrameComponent(), 9 to HorizontalSplitContainerComponent(), 10 to VerticalSplitContainerComponent(),
        14 to PhasedContainerComponent(), 22 to AvatarHeaderComponent(), 23 to DynamicTitleHeaderComponent(), 24 to ButtonComponent(ButtonModel()),
        25 to QuizAnswerComponent(), 28 to EditComponent(EditModel()), 29 to CameraComponent(),
    ).forEach { (id, component: BaseComponent<*, *>) -> assertSame(shown(component).rootView, (LambdaDispatcher(component, id)() as ViewBinding).root) }

    @Test
    fun cutsOnlyTallContentToItsHeight() {
        // Twenty paragraphs with a p8 limit make the content taller than its limit. The single
        // paragraph below uses the default limit and is expected to fit.
        val tall = shown(TruncatableHtmlComposite(TruncatableHtmlModel("<p>line</p>".repeat(20), R.dimen.p8)))
        val short = shown(TruncatableHtmlComposite(TruncatableHtmlModel("<p>line</p>")))
        idle()
        // After layout, the tall content's height is pinned to the resolved p8 size.
        assertEquals(tall.resolveDimen(R.dimen.p8), tall.contentComponent.rootView.layoutParams.height)
        // Read in the order tall image, tall button, short image, short button: only the cut
        // content shows its image and button.
        assertEquals(listOf(true, true, false, false), listOf(tall, short).flatMap { listOf(it.imageComponent.rootView.isShown, it.buttonComponent.rootView.isShown) })
    }

    @Test
    fun screensMakeTheirViewModelsFromWhatIsHandedIn() {
        // Each screen builds its view model from the argument stored under the key it reads. The
        // table of contents loads its progress, so that text is awaited, while the other two
        // screens show their arguments at once.
        TableOfContentsComposeFragment().apply { arguments = bundleOf("space" to FlexSpace(20)) }.show()
        await("progress") { bodyTexts() == listOf("3 lessons completed") }
        MFASetupIntroductionFragment().apply { arguments = bundleOf("mfa_setup_payload" to MFASetupPayload("ann@syrino.test", "K3Y", "")) }.show()
        assertEquals(listOf("ann@syrino.test", "K3Y"), bodyTexts())
        CustomFieldsDrilldownFragment().apply { arguments = bundleOf("custom_field" to Network.CustomField(5, "Industry")) }.show()
        assertEquals(listOf("Industry"), bodyTexts())
    }

    @Test
    fun membersProfilesLoadAndTheirClicksAreLogged() {
        LambdaDispatcher(MemberData(3), 6)()
        // Case 6 logs an event that names the member as a user, with its id turned into the string
        // 3.
        assertEquals(mapOf("object_type" to "user", "object_id" to "3"), AnalyticsService.events.last().properties)
        val model = ProfilePreviewDialogModel(MembersServiceImpl()).apply { person = Person(2) }
        LambdaDispatcher(model, 7)()
        // Case 7 starts loading the previewed person's extra data. Success is awaited because the
        // load goes through the members service.
        await("person") { model.supplementalDataState == SupplementalDataState.Success }
        var ran = false
        val preview = ProfilePreviewDialog().apply { callback = { ran = true } }.also { it.show() }
        LambdaDispatcher(preview, 13)()
        idle()
        // Case 13 runs the dialog's callback and dismisses it, so the navigator no longer finds
        // the dialog.
        assertTrue(ran && FragmentNavigator.findFragment(ProfilePreviewDialog::class.java) == null)
    }

    @Test
    fun signsOutAndClosesTheContainer() {
        FullScreenContainerDialog().show()
        MFASetupRequiredFragment().show()
        (FragmentNavigator.currentFragmentNonDialog as MFASetupRequiredFragment).body.getChildAt(0).performClick()
        await("signed out") { !FullScreenContainerDialog.isShowing() }
    }

    @Test
    fun runsTheDelayedCallbackOnTime() {
        var ran = false
        MNDelayed(500) { ran = true }.run()
        // With a 500 ms delay, 400 ms of main-looper time is not enough. The next 100 ms brings
        // the total to 500 and runs the callback.
        ShadowLooper.idleMainLooper(400, MILLISECONDS)
        assertFalse(ran)
        ShadowLooper.idleMainLooper(100, MILLISECONDS)
        assertTrue(ran)
    }

    @Test
    fun realtimeEventsUpdateTheirPostCards() {
        val card = PostCard(PostData(301, "Shop tour", "asset-9"))
        // The card is registered in the feed under its id, which is how the realtime payloads
        // below find it.
        Feed.cards[card.id] = card
        val changed = mutableListOf<Any>()
        // Launched before the dispatches. Because first completes on the first matching event,
        // changed can never hold more than one entry, and the size check below confirms that one
        // was sent.
        MBApplication.scope.launch { changed += MBApplication.eventBus.events.first { it is PostReactionsChangedEvent } }
        // The thumbnail payload finds the card through its asset id, asset-9, and the transcoding
        // payload through post id 301. The completed transcoding also shows a toast.
        LambdaDispatcher(VideoThumbnailCapturedData("asset-9", "https://cdn.syrino.test/9.jpg"), 17)()
        LambdaDispatcher(VideoTranscodingFinishedData(301, 1, "complete"), 18)()
        assertEquals("https://cdn.syrino.test/9.jpg" to "complete", card.post.videoThumbnailUrl to card.post.videoStatus)
        assertEquals("Your video is ready to watch.", toast())
        val reactions = listOf(EmojiReactionData("👍", count = 2))
        // The same reactions are applied twice, and the card ends up holding them.
        repeat(2) { LambdaDispatcher(UpdatedReactionsData(301, reactions), 19)() }
        idle()
        assertEquals(reactions to 1, card.post.reactions to changed.size)
        val home = FeedInstance("home")
        // The inner call registers home with case 20. The outer call, made for a new instance with
        // the same name, returns the registered home rather than the new one.
        assertSame(home, LambdaDispatcher(FeedInstance("home").also { LambdaDispatcher(home, 20)() }, 20)())
    }

    @Test
    fun thePickedPlaceBecomesTheDrilldownsResult() {
        val model = ProfileEditFragmentModel(GetAboutMeQuestionsImpl(AboutMeServiceImpl()))
        // Case 21 opens the location drilldown screen. Its first body child is the text entry, and
        // its second is the control that submits it.
        LambdaDispatcher(model, 21)()
        val screen = FragmentNavigator.currentFragmentNonDialog as MBFragment
        (screen.body.getChildAt(0) as TextView).text = "Lisbon"
        screen.body.getChildAt(1).performClick()
        idle()
        // The completed drilldown result is a bundle whose location entry holds the typed text.
        assertEquals("Lisbon", model.locationDrilldownResult!!.getCompleted().getString("location"))
    }

    @Test
    fun makesAnIconAndClearsTheSearch() {
        val item = shown(QuizResultsItemComponent())
        // Case 26 returns a view component that wraps an IconView made with the item's own view
        // context.
        assertSame(item.viewContext, ((LambdaDispatcher(item, 26)() as ViewComponent).wrappedView as IconView).context)
        val search = SearchModel(TextFieldState("chairs"))
        // Case 27 empties the search model's text field state, here from chairs to an empty
        // string.
        LambdaDispatcher(search, 27)()
        assertEquals("", search.textFieldState.text.toString())
    }
}
