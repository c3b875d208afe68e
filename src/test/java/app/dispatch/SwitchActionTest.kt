/*
 * Runs SwitchAction, which picks what to do with its target from a kind number, over many kinds
 * and checks the effect of each. The effects are callbacks that bump a shared counter, screens,
 * menus and external activities that open, views and models that update, and feed cards that go
 * away. The run helper idles the main looper after each dispatch so posted work lands before the
 * asserts.
 */
package app.dispatch

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.actions.InvokableAction
import app.coursework.actions.TaskRunnable
import app.quiz.SmallDialogRowSelectHandler
import com.syrino.android.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.edit.*
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.*
import com.syrino.android.data.models.*
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.feed.components.events.*
import com.syrino.android.features.feed.components.polls.*
import com.syrino.android.features.feed.models.*
import com.syrino.android.features.feed.navigation.PostNavigationBuilder
import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment
import com.syrino.android.features.network.presenters.network.pusher.events.NetworkPusherEventListener
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.screens.*
import com.syrino.android.features.peopleexplorer.services.MembersServiceImpl
import com.syrino.android.features.profile.models.*
import com.syrino.android.features.profile.viewmodels.ProfileFragmentModel
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.ui.components.*
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.dialogs.*
import com.syrino.android.ui.dialogs.compose.SmallDialog
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.views.IconWithTextView
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SwitchActionTest : AppTest.Started() {
    /**
     * Component views are attached here so their visibility, padding and focus can be read.
     */
    private val content = activity.findViewById<ViewGroup>(android.R.id.content)
    private var runs = 0

    private fun <C : BaseComponent<*, *>> shown(c: C) = c.also { content.addView(it.createView(content)) }
    private fun <F : MBFragment> shown(f: F) = f.also { it.show(); idle() }
    private fun run(target: Any, kind: Int) = SwitchAction(target, kind).run().also { idle() }

    @Test
    fun runsTheHandedWork() {
        // Kinds used here: 1 TaskRunnable, 15 InvokableAction, 23 a nested SwitchAction, 22 a
        // dialog row handler, 10 an image listener, 25 a search trigger and 27 a dialog listener.
        run(TaskRunnable { runs++ }, 1)
        run(InvokableAction { runs++ }, 15)
        run(SwitchAction(TaskRunnable { runs++ }, 1), 23)
        run(SmallDialogRowSelectHandler(SmallDialog.show {}) { runs++ }, 22)
        run(ImageComponent(ImageComponent.Model()).apply { listener = MNConsumer { runs++ } }, 10)
        // skipNextTrigger is set, so of the two kind 25 runs only one is expected to reach
        // onTrigger.
        val search = shown(SearchBarComponent()).apply { onTrigger = MNConsumer { runs++ }; skipNextTrigger = true }
        repeat(2) { run(search, 25) }
        FragmentNavigator.showDialog(FullScreenContainerDialog())
        run({ _: DialogInterface? -> runs++; Unit }, 27)
        FullScreenContainerDialog.forceDismissIfShowing()
        // Traced: five single callbacks, one search trigger and the dialog listener make 7.
        assertEquals(7, runs)
    }

    @Test
    fun opensScreensMenusAndTheCalendar() {
        // Kind 2 with an MNResult that answers false opens nothing, so the title stays null. One
        // that returns true for true opens Web. Kind 26 opens the membership status screen.
        val titles = listOf(MNResult { false } to 2, MNResult { it == true } to 2, BaseExternalOnboardingComponentFragmentModel() to 26)
            .map { run(it.first, it.second); title() }
        assertEquals(listOf(null, "Web", "Membership status"), titles)
        run(Event(40, "Spring meetup"), 4)
        // Kind 4 with an event starts an external activity whose title extra is the event name.
        assertEquals("Spring meetup", shadowOf(activity).nextStartedActivity.getStringExtra("title"))
        run(Comment(7, creator = MemberData(2)), 3)
        // Kind 3 with a comment opens a small menu dialog with these two rows.
        assertEquals(listOf("View profile", "Report"), composeTexts(FragmentNavigator.findFragment(SmallDialog::class.java)!!.requireView()))
        run(shown(QuizFragment().apply { arguments = bundleOf("quiz_id" to 60L) }), 24)
        // Kind 24 with a quiz screen leads to the answers-in text once the quiz loads.
        await("quiz") { bodyTexts().contains("Your answers are in.") }
    }

    @Test
    fun opensPostsAndCourseItemsAfterTheirSpaceLoads() {
        run(PostNavigationBuilder(PostData(301, "Shop tour")), 17)
        assertEquals("Post" to "Shop tour", title() to bodyTexts()[0])
        listOf(true, false).forEach {
            // A course item in space 20 must open for both values of the builder's second
            // argument, and back must return to the course screen.
            run(PostNavigationBuilder(PostData(302, "Lesson", owningSpaceId = 20, isCourseItem = true), it), 17)
            await("lesson") { "Lesson" in bodyTexts() }
            FragmentNavigator.handleBackPressed()
            idle()
            assertEquals("Course", title())
        }
    }

    @Test
    fun updatesViewsAndModels() {
        val icon = IconWithTextView(activity)
        val event = Event(40, "Spring meetup", rsvp = "going")
        val info = shown(EventInfoComposite(EventInfoModel(event) { runs++ }))
        val image = shown(ImageBoxComponent())
        val box = shown(CollapsibleContainerComponent(CollapsibleContainerModel(false) { runs++ }, "More"))
        val legacy = shown(LegacyEditComponent(EditModel())).apply { clickListener = MNConsumer { runs++ } }
        val edit = shown(EditComponent(EditModel(onClick = MNAction { runs++ })))
        val poll = PollComposite(PollComponent(PollModel().apply { isBusy = true }))
        val video = VideoStatus()
        val own = YourProfileFragmentModel()
        val other = ProfileFragmentModel(MembersServiceImpl())
        val sending = ExternalNetworkListSendingFragmentModel()
        // Changed after the composite is built, so the expected text proves that kind 6 reads the
        // event again.
        event.rsvp = "none"
        box.model.pendingExpandCollapseAnimation = true
        // Shown here so the asserts can check that one of the runs below closes it.
        LoadingDialog.showDark()
        listOf(ViewComponent(icon) to 5, info to 6, image to 9, box to 8, legacy to 11, edit to 19, poll to 13, video to 0, own to 7, other to 16, sending to 28)
            .forEach { run(it.first, it.second) }
        assertTrue(legacy.rootView.isFocused || edit.rootView.isFocused)
        legacy.model.eventsSuspended = true
        edit.model.isEnabled = false
        // These reruns happen with events suspended and the edit disabled, before the counter is
        // read.
        run(legacy, 11)
        run(edit, 19)
        // Expected: spinner GONE (8), image hidden, RSVP text updated, collapsed box with top
        // padding 8 and hidden body, counter at 5, poll not busy, no loading dialog, video
        // complete, sending complete, and both profile models loaded.
        assertEquals(listOf(8, false, "Spring meetup · RSVP: none", 8, false, 5, false, null, true, true, SupplementalDataState.Success, SupplementalDataState.Success),
            listOf(icon.spinner.visibility, image.rootView.isShown, (info.rootView as TextView).text, box.rootView.paddingTop, box.binding.expandedContainer.isShown,
                runs, poll.pollComponent.model.isBusy, LoadingDialog.current(), video.isComplete, sending.sendComplete.value, own.supplementalDataState, other.supplementalDataState))
        box.model.isExpanded = true
        run(box, 8)
        // Once the box is expanded, kind 8 gives the header an arrow, top padding 16 and a visible
        // body.
        assertEquals(listOf("More ▾", 16, true), listOf(box.binding.header.text, box.rootView.paddingTop, box.binding.expandedContainer.isShown))
        run(shown(ExternalNonpaidPlanBuyFragment()), 99)
        // Kind 99 with the plan-buy screen puts a check mark first in its body.
        assertEquals("✓", bodyTexts()[0])
        val collection = shown(FlexSpaceCollectionFragment.create(20))
        await { collection.titleView.text == "Woodworking 101" }
        collection.recyclerComponent.toggleRecyclerRefreshing(true)
        // Kind 20 must clear the refreshing flag set just above.
        run(collection, 20)
        assertFalse(collection.recyclerComponent.model.isRefreshing)
    }

    @Test
    fun followsTheFeedsRealtimeEventsAndRemovesCards() {
        // The card is registered under its id so kind 18 has something to remove.
        val card = PostCard(PostData(301)).also { Feed.cards[it.id] = it }
        // Kind 21 starts the realtime listener, so the transcoding event sent next yields a toast.
        run(NetworkPusherEventListener(MBApplication.scope), 21)
        MBApplication.eventBus.send(VideoTranscodingFinishedData(301, 1, "complete"), MBApplication.scope)
        await("toast") { toast() == "Your video is ready to watch." }
        run(card, 18)
        assertFalse(Feed.cards.containsKey(card.id))
    }
}
