/*
 * Tests MultiActionConsumer, built from a target, an extra argument and a case number, whose
 * accept applies case-specific behavior to models, dialogs, loaders and screens. The shared list s
 * collects whatever the consumer k, the action n and inline lambdas record. Each test ends in one
 * assertion that compares model fields and s with an expected list, so the order of the go calls
 * fixes the order of the expected entries. The class extends plain AppTest and starts the app
 * itself in field a.
 */
package app.coursework.actions

import com.syrino.android.*
import android.content.Intent
import android.widget.*
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.actions.MultiArgCallback
import app.actions3.ListLoader
import app.dispatch.SwitchAction
import app.loaders.ListLoadConsumer
import com.syrino.android.TestApp as T
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.FragmentNavigator.findFragment
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.*
import com.syrino.android.data.json.finance.*
import com.syrino.android.data.models.*
import com.syrino.android.features.carousel.adapters.DiscoveryCardAdapter.*
import com.syrino.android.features.course.screens.*
import com.syrino.android.features.feed.components.coursework.*
import com.syrino.android.features.feed.components.events.*
import com.syrino.android.features.feed.models.*
import com.syrino.android.features.feed.navigation.*
import com.syrino.android.features.feed.shared.*
import com.syrino.android.features.flexspaces.fragments.*
import com.syrino.android.features.mfa.viewmodels.*
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding.userCredentials as u
import com.syrino.android.features.profile.models.*
import com.syrino.android.stubs.*
import com.syrino.android.ui.components.*
import com.syrino.android.ui.dialogs.*
import com.syrino.android.ui.dialogs.compose.*
import com.syrino.android.ui.views.IconWithTextView
import kotlinx.coroutines.CompletableDeferred
import org.junit.*
import org.robolectric.*

class MultiActionConsumerTest : AppTest() {
    private val a = T.start()
    private var s = listOf<Any?>()
    // Records an exception's message when given one, and otherwise the value itself.
    private val k = MNConsumer<Any?> { s += (it as? Exception)?.message ?: it }
    // Records 0. In the first test, n runs for cases 0, 7, 13 and 16, which gives the four zeros
    // in the expected list.
    private val n = MNAction { s += 0 }
    // Builds a fresh consumer for every call and idles afterwards, so posted UI work has finished
    // before the next step.
    private fun go(i: Int, t: Any, x: Any?, v: Any) = MultiActionConsumer(t, x, i).accept(v).also { T.idle() }
    private fun w(c: () -> Boolean) = T.await(condition = c)
    private fun p(i: Long = 0) = PostCard(PostData(i))

    @Test
    fun updatesModels() {
        val m = CourseworkCompositeModel(FlexSpace(), 1, CourseContentTinyData(), CourseContentTinyData()).also { go(0, it, n, MorePostsData("p")) }
        // Case 2 on a small dialog's scope turns the state from true to false.
        val st = mutableStateOf(true).also { go(2, SmallDialogScope(SmallDialog.show {}), it, true) }
        // Case 3 fills the event composite's text with the attendee name and the occurrence
        // number.
        val e = EventComposite().apply { createView(FrameLayout(a)) }.also { go(3, it, Event(), listOf(MemberData(1, "A"))) }
        val h = ContainerComponent(ContainerModel()).also { go(7, it, n, listOf(PlaceholderComponent())) }
        val c = EventCard(PostData()).also { go(13, it, n, EventData(4, "M")) }
        val d = CompletableDeferred<Any?>().also { go(14, FeedInstance(""), it, listOf(1)) }
        val ch = CheerData().also { go(16, it, n, CheerData().apply { id = 9 }) }
        go(17, PostCard.CheerLoader(), k, ListData(listOf(2)))
        // Cases 18 and 20 each clear one loading flag on their MFA model, so both read false.
        val y = MFASetupKeyFragmentModel().apply { authenticatorAppButtonLoading = true }.also { go(18, {}, it, 0) }
        val t = MFATokenPromptFragmentModel().apply { continueButtonLoading = true }.also { go(20, {}, it, 0) }
        // Of the two values, only one makes case 19 run the lambda, so s gains a single 1.
        listOf(false, true).forEach { go(19, MFASetupRequiredFragmentModel(), { s += 1 }, it) }
        // Case 21 appends the logcat line plus a newline to the builder and hands the result to k
        // as "xa\n".
        go(21, k, StringBuilder("x"), listOf(LogcatEntry("a")))
        // Case 22 sets the builder's previous post to 3 and hides the spinner of the wrapped view
        // (visibility 8, GONE).
        val b = PostNavigationBuilder(); val ic = IconWithTextView(a).also { go(22, b, SwitchAction(ViewComponent(it), 5), p(3)) }
        go(25, ListLoader(), ListLoadConsumer(k::accept), ListData(listOf(3)))
        // Both values go through the same debouncer, and only the first, 4, is recorded.
        val db = MNDebouncer(); listOf(4, 5).forEach { go(11, db, { v: Any, _: Any -> s += v }, it) }
        // After reset the debouncer lets 6 through.
        listOf(6).forEach { go(12, db.apply { reset() }, { v: Any -> s += v }, it) }
        val q = BundleViewHolder(BundleCardComponent(BundleCardModel()), FrameLayout(a)); val bd = BundleData().apply { id = 5 }
        // The plan starts blank before case 28 with plan 1. Afterwards the plan id is 1, billing
        // was opened for bundle 5, and the card is shifted down.
        u.plan = PlanData(); go(28, PlanData(1), q, bd); s += listOf(u.plan.id, BillingService.opened.last(), q.itemView.translationY > 0)
        // With a plan already set, case 28 with plan 2 asks for confirmation, and the plan
        // switches to 2 only after "Switch plan" is clicked.
        go(28, PlanData(2), q, bd); T.composeClick(findFragment(SmallDialog::class.java)!!.requireView(), "Switch plan"); T.idle(); s += u.plan.id
        // Case 15 runs the MultiArgCallback, which replays case 16 with plan 3 on the same holder,
        // so the plan becomes 3.
        go(15, PollCard(), MultiArgCallback(q, bd, 16, PlanData(3)), PostData()); s += u.plan.id
        // Case 99 sets the holder's text from the bundle name and returns its translation to 0.
        go(99, q, BundleData().apply { name = "K" }, Intent()); s += listOf((q.itemView as TextView).text, q.itemView.translationY)
        Assert.assertEquals(listOf("p", false, "Going: A (occurrence 1)", 1, "M", listOf(1), 9L, false, false, 3L, 8, 0, 0, 0, 0, listOf(2), 1, "xa\n", listOf(3), 4, 6,
            1L, "plans of bundle 5", true, 2L, 3L, "K", 0f), listOf(m.additionalPages, st.value, (e.view as TextView).text, h.children.size, c.title, d.getCompleted(), ch.id,
            y.authenticatorAppButtonLoading, t.continueButtonLoading, b.previousPost?.postId, ic.spinner.visibility) + s)
    }

    @Test
    fun sendsCommandsAndOpensScreens() {
        val ev = EventInfoComposite(EventInfoModel(Event(40))); val vc = ViewComponent(IconWithTextView(a))
        // Case 4 sends an RSVP for event 40, and the model's rsvp becomes "yes" only after the
        // command returns.
        go(4, ev, vc, vc.model); w { ev.model.event.rsvp == "yes" }
        val bt = LegacyButtonComponent(LegacyButtonModel(com.syrino.android.app.models.strings.MNString.EMPTY)).also { go(5, it, ev, it.model) }
        // Case 5 marks the button busy at once and clears it when the command finishes, which puts
        // true into s before the wait.
        s += bt.model.isBusy; w { !bt.model.isBusy }
        val r = YourProfileFragmentModel().also { go(6, it, Person(2), CommandError(0, "")) }
        (r.supplementalDataState as SupplementalDataState.Error).retry.run(); w { r.person.fullName == "Ben Ortiz" }
        val f = T.show(CourseContentFragment().apply { arguments = bundleOf("space" to FlexSpace(20)) }).also { T.idle() }
        // Case 8 marks the navigation card busy and then opens post 302.
        go(8, f, p(302), f.postNavigationCardModel); s += f.postNavigationCardModel.busy; w { T.title() == "Post" }
        go(9, f, CourseContentTinyData(60, "quiz"), f.postNavigationCardModel); w { T.title() == "Quiz" }
        val t = T.show(TableOfContentsFragment()).also { T.idle() }
        // Case 10 with an error replaces the placeholder with the failure text, sets loadFailed
        // and shows the error's message.
        go(10, t, PlaceholderComponent().also(t::addBodyComponent), CommandError(0, "no")); s += T.bodyTexts() + t.loadFailed + T.dialogMessage()
        // Case 23 loads the feed until it holds 8 items.
        val fc = FeedComposite(a.lifecycleScope, a).also { go(23, it.recyclerComponent, it, it.recyclerComponent.model) }; w { fc.componentAdapter.itemCount == 8 }
        val c = T.show(FlexSpaceCollectionFragment.create(20)); w { T.title() == "Woodworking 101" }
        // Case 24 loads the collection to 8 items, and case 26 passes the error's message "x" to
        // k.
        go(24, c.recyclerComponent, c, c.recyclerComponent.model); w { c.componentAdapter.itemCount == 8 }; go(26, ListLoadConsumer(k::accept), c, CommandError(0, "x"))
        val sp = T.show(FlexSpaceFragment.create(20, null)); w { T.title() == "Woodworking 101" }
        // Case 27 waits for loading to finish and then hides the button.
        val j = ButtonModel().also { go(27, it, sp, it) }; w { j.state == ButtonModel.State.GONE }
        // Case 1 with a null callback and false shows the camera-permission message. With a
        // callback and true, it starts an image-capture activity for a result.
        go(1, LegacySmallDialog(), null, false); s += T.dialogMessage()
        go(1, LegacySmallDialog(), app.menu.actions.CameraPhotoCallback {}, true); s += Shadows.shadowOf(a).nextStartedActivityForResult.intent.action
        Assert.assertEquals(listOf(true, true, "The course could not be loaded.", true, "no", "x", "Allow camera access in Settings to use this.", "android.media.action.IMAGE_CAPTURE"),
            s)
    }
}
