/*
 * Exercises TaggedCallback, which takes a target, a second object and an integer tag, and on
 * accept runs the behaviour the tag selects for that pair. Each test builds wallet, onboarding,
 * poll, spaces, video or checklist state, feeds accept a value and checks the resulting screen,
 * dialog, analytics event, stub server record or callback argument. Shared onboarding singletons
 * such as InternalOnboarding.paymentInfo are set before the calls that read them, and idle or
 * await drain the main looper between steps.
 */
package app.ui.callbacks

import android.widget.*
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.*
import com.syrino.android.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.button.*
import com.syrino.android.app.component.fancyspinner.*
import com.syrino.android.app.navigation.*
import com.syrino.android.app.network.*
import com.syrino.android.data.contracts.*
import com.syrino.android.data.json.*
import com.syrino.android.data.json.finance.*
import com.syrino.android.data.models.*
import com.syrino.android.features.content.polls.views.fragments.lists.*
import com.syrino.android.features.content.posts.global.data.*
import com.syrino.android.features.feed.models.*
import com.syrino.android.features.onboarding.internal.*
import com.syrino.android.features.onboarding.internal.models.*
import com.syrino.android.features.onboarding.internal.models.constants.*
import com.syrino.android.features.onboarding.internal.models.constants.InternalMembershipProblem.*
import com.syrino.android.features.onboarding.internal.models.rest.response.*
import com.syrino.android.features.onboarding.internal.screens.*
import com.syrino.android.features.web3.adapters.models.*
import com.syrino.android.features.web3.components.*
import com.syrino.android.features.web3.models.json.*
import com.syrino.android.features.web3.screens.*
import com.syrino.android.features.web3.screens.internal.*
import com.syrino.android.features.welcomechecklist.components.checklistitem.*
import com.syrino.android.features.welcomechecklist.models.json.data.*
import com.syrino.android.stubs.*
import com.syrino.android.ui.dialogs.*
import kotlinx.coroutines.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

class TaggedCallbackTest : AppTest.Started() {
    /**
     * Counts runs of action; the tests hand action to TaggedCallback and check how many times it
     * ran.
     */
    private var ran = 0
    private val action = MNAction { ran++ }

    @Test
    fun buyingWithAWalletIsDeclinedUntilPaid() {
        InternalOnboarding.paymentInfo.setBundlePlanAndInviteToken(BundleData().apply { id = 40 }, Plan(401))
        // Both wallet confirmation screens get the same wallet argument, and each must log one
        // analytics event and show the declined dialog while no plan is paid.
        for (screen in listOf(LegacyInternalWalletConfirmationFragment(), InternalWalletConfirmationFragment())) {
            screen.arguments = bundleOf(InternalWalletConfirmationFragment.WALLET to Wallet(9))
            screen.show()
            // Clears earlier events so that single() sees only the event from this click.
            AnalyticsService.events.clear()
            screen.body.getChildAt(0).performClick()
            idle()
            assertEquals("bundle_buy_crypto_wallet_form_internal", AnalyticsService.events.single().properties["label"])
            assertEquals("The payment was declined.", dialogMessage())
            assertEquals(ButtonModel.State.IDLE, screen.model.button.state)
            // Back press only dismisses the declined dialog, so after the loop the second screen
            // is current, with the legacy screen shown first under it.
            FragmentNavigator.handleBackPressed()
        }
        // A paid plan on the billing stub lets the purchase go through; it is reset afterwards so
        // later code starts unpaid.
        BillingService.paidPlan = "Pro"
        (FragmentNavigator.currentFragmentNonDialog as InternalWalletConfirmationFragment).body.getChildAt(0).performClick()
        // A successful buy pops the current screen, which uncovers the legacy screen beneath it.
        await("bought") { FragmentNavigator.currentFragmentNonDialog is LegacyInternalWalletConfirmationFragment }
        BillingService.paidPlan = null
        // single() also proves that exactly one membership was created.
        assertEquals(401L, ApiServer.items("memberships").single()["plan_id"].asLong)
    }

    @Test
    fun aCreatedWalletRefreshesTheLists() {
        val list = WalletsListModel().apply { walletsList += Wallet(1) }
        // Tag 1 on a wallets list empties it and leaves hasNext set, so the list loads again from
        // the start.
        TaggedCallback(list, action, 1).accept(Wallet(2))
        assertTrue(list.walletsList.isEmpty() && (list.walletsList as Wallets).hasNext)
        val screen = InternalSelectWalletFragment().apply { selectedWallet = Wallet(1); show() }
        // Tag 5 on the select screen resets the selected wallet to id 0, disables confirm, shows a
        // toast and runs action; with the tag 1 call above, ran ends at 2.
        TaggedCallback(screen, action, 5).accept(Wallet(2))
        assertEquals(0L, screen.selectedWallet.id)
        assertFalse(screen.confirmButton.view!!.isEnabled)
        assertEquals("Changes saved" to 2, toast() to ran)
    }

    @Test
    fun answerersByChoice() {
        PublicAnswerersFragment.create(PollCard(7, listOf(PollCard.Choice(71, "Yes"), PollCard.Choice(72, "Not this time, thanks")))).show()
        // The second tab title is cut to 20 characters, so "Not this time, thanks" becomes "Not
        // this time, thank".
        await("tabs") { bodyTexts() == listOf("Yes", "Not this time, thank") }
        val screen = FragmentNavigator.currentFragmentNonDialog as PublicAnswerersFragment
        assertEquals(null, LoadingDialog.current())
        // Collects the adapter of each RecyclerView child; the first list is expected to hold two
        // answerers and the second none.
        val lists = (0 until screen.body.childCount).mapNotNull { ((screen.body.getChildAt(it) as? RecyclerView)?.adapter as PublicAnswerersList?) }
        await("answerers") { lists[0].itemCount == 2 }
        assertEquals(listOf(true, false), lists.map { it.hasAnswerers })
        val rows = screen.body.getChildAt(1) as RecyclerView
        fun row(i: Int) = rows.getChildAt(i) as TextView
        row(0).performClick()
        row(1).performClick()
        idle()
        // Clicking row 0 and then row 1 leaves only row 1 selected.
        assertEquals(listOf("Ben Ortiz" to false, "Cleo Park" to true), (0..1).map { row(it).text.toString() to row(it).isSelected })
    }

    private val status = InternalMembershipStatus()

    /**
     * Builds membership status JSON from the flags, feeds it to status through tag 7 and returns
     * what the consumer got; paid is written inverted as is_not_paid. got is read straight after
     * accept, so tag 7 must call the consumer before it returns.
     */
    private fun problem(q: Boolean = false, a: Boolean = false, ans: Boolean = false, inv: String = "", gate: String = "", paid: Boolean = false, id: Int = 1): Any? {
        var got: Any? = null
        val json = """{"id":$id,"plan_id":401,"profile_questions_gate_required":$q,"approval_gate_required":$a,"profile_questions_answered":$ans,
            "invite_request":{"status":"$inv"},"bundle":{"gate_type":"$gate","plans":[{"id":401,"is_not_paid":${!paid}}]}}"""
        TaggedCallback(status, MNConsumer<Any?> { got = it }, 7).accept(Api.gson.fromJson(json, InternalMembershipStatusData::class.java))
        return got
    }

    @Test
    fun membershipProblems() {
        var got: Any? = null
        InternalOnboarding.paymentInfo.setBundlePlanAndInviteToken(BundleData(), Plan(401))
        InternalOnboarding.requestAccess.questions = emptyList()
        // loadProblem fetches bundle 40 from the stub server, so it fills in the bundle name as
        // well as the problem.
        status.loadProblem(activity, 40, MNConsumer { got = it }, MNConsumer {})
        await("status") { got != null }
        assertEquals(PAID_APPROVAL_PENDING_PAYMENT to "Pro makers", got to InternalOnboarding.paymentInfo.bundle.name)
        // Expected problems pair by position with the calls below. For example, id 0 gives
        // STARTING_NEW_INTERNAL_ONBOARDING_SESSION, paid with no gates gives
        // PAID_BUNDLE_UNAVAILABLE, and the unpaid default gives PAID_GATELESS_PENDING_PAYMENT. A
        // rejected invite gives PAID_APPROVAL_DENIED only with gate approval_only, and UNKNOWN
        // without it.
        assertEquals(listOf(STARTING_NEW_INTERNAL_ONBOARDING_SESSION, PAID_BUNDLE_UNAVAILABLE, PAID_GATELESS_PENDING_PAYMENT, PAID_QUESTIONS_UNANSWERED,
            PAID_QUESTIONS_PENDING_PAYMENT, PAID_APPROVAL_PENDING, PAID_QUESTIONS_AND_APPROVAL_PENDING, QUESTIONS_AND_APPROVAL_PENDING_PAYMENT,
            PAID_APPROVAL_DENIED, UNKNOWN),
            listOf(problem(id = 0), problem(paid = true), problem(), problem(q = true), problem(q = true, ans = true), problem(a = true, inv = "pending"),
                problem(q = true, a = true, ans = true, inv = "pending"), problem(q = true, a = true, ans = true, inv = "approved", gate = "questions_with_approval"),
                problem(a = true, inv = "rejected", gate = "approval_only"), problem(a = true, inv = "rejected")))
    }

    @Test
    fun membershipStatusRefreshAndCancel() {
        val model = InternalCancelProgressFragmentModel()
        val button = ButtonModel()
        // Empty status data makes the cancel request fail; the expected error names
        // membership_statuses 0.
        InternalOnboarding.membershipStatus.data = InternalMembershipStatusData()
        InternalOnboarding.paymentInfo.setBundlePlanAndInviteToken(BundleData().apply { id = 40 }, Plan(401))
        // Tag 9 sets the button to BUSY while the request runs and returns it to IDLE on failure.
        TaggedCallback(activity, model, 9).accept(button)
        assertEquals(ButtonModel.State.BUSY, button.state)
        await("failure") { dialogMessage() == "No membership_statuses 0" }
        assertEquals(ButtonModel.State.IDLE, button.state)
        FragmentNavigator.handleBackPressed()
        assertEquals("Membership status", title())

        // Refreshing loads the stub status for bundle 40 and runs action on success, after which
        // the same cancel call reaches the plan chooser.
        InternalOnboarding.membershipStatus.refreshMembershipStatus(activity, 40, action, MNConsumer {})
        await("refreshed") { ran == 1 }
        assertFalse(InternalOnboarding.requestAccess.allRequiredQuestionsAnswered)
        TaggedCallback(activity, model, 9).accept(button)
        await("cancelled") { title() == "Choose a plan" }
    }

    @Test
    fun planStepsGoOnWhenCheckedOrOnAGoneBundle() {
        InternalOnboarding.navigator.beginStrategy(InternalOnboardingStrategy.LAUNCH_INTERNAL_ONBOARDING)
        val spinner = FancySpinnerModel()
        // Tag 11 on the spinner itself serves as its transition callback. One direct accept shows
        // the plan chooser, and the next transition moves on to Payment.
        spinner.onTransition = TaggedCallback(spinner, InternalNonpaidPlanBuyFragmentModel(), 11).also { it.accept(spinner) }
        assertEquals("Choose a plan", title())
        spinner.transition()
        assertEquals("Payment", title())

        // Tag 12 on a payment model shows the server message for a 500.
        TaggedCallback(InternalPaymentFragmentModel(), action, 12).accept(CommandError(500, "Server error"))
        assertEquals("Server error", dialogMessage())
        FragmentNavigator.handleBackPressed()
        // For a 410 it opens the membership status screen and records PAID_BUNDLE_UNAVAILABLE;
        // action ran on both calls, so ran is 2.
        TaggedCallback(InternalPaymentFragmentModel(), action, 12).accept(CommandError(410, "Gone"))
        assertEquals(Triple(2, "Membership status", PAID_BUNDLE_UNAVAILABLE), Triple(ran, title(), InternalOnboarding.membershipStatus.problem))
    }

    @Test
    fun spacePagesVideoErrorsAndChecklist() {
        val spaces = GlobalCreationSpacesPageableModel()
        val page = CompletableDeferred<PageLoadResult>()
        // Tag 13 appends a page of spaces and completes the deferred with that page's item count,
        // here 1.
        TaggedCallback(spaces, page, 13).accept(ListData(listOf(TagData(5, "Design"))))
        TaggedCallback(spaces, CompletableDeferred<PageLoadResult>(), 13).accept(ListData<TagData>())
        // After one non-empty page and one empty page the page number is 2.
        assertEquals(listOf(2, 1), listOf(spaces.page, (page.getCompleted() as PageLoadResult.Success).count))
        assertEquals(listOf("Design"), spaces.spaces.map { it.name })

        var failed: Any? = null
        // Tag 14 stores the error on the video source and hands the source itself to the consumer.
        TaggedCallback(VideoSource("v.mp4"), MNConsumer<Any?> { failed = it }, 14).accept(CommandError(404, "Video is gone"))
        assertEquals("Video is gone", (failed as VideoSource).error!!.message)

        val post = PostChecklistComponent(PostChecklistModel(PostCard(PostData(301, "Read the welcome post"))))
        val suggestion = SuggestionChecklistComponent(SuggestionChecklistModel(SuggestionData("Set up", "https://syrino.com/setup")))
        // Clicking each checklist item marks it checked. The suggestion starts a chooser whose
        // wrapped intent carries its link, and the post item opens post 301.
        for (item in listOf(post, suggestion)) item.createView(activity.findViewById(android.R.id.content)).performClick()
        assertTrue(post.model.checked && suggestion.model.checked)
        assertEquals("https://syrino.com/setup", shadowOf(activity).nextStartedActivity.getParcelableExtra<android.content.Intent>("android.intent.extra.INTENT")!!.dataString)
        await("post") { title() == "Post" }
        assertEquals("Welcome to Makers Circle", bodyTexts()[0])
    }
}
