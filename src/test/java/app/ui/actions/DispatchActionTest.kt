/*
 * Drives DispatchAction, built from a target and an integer opcode, through runThrows for
 * settings, audio, uploads, feed cards, live rooms, onboarding, plan purchase, permissions,
 * support messaging, attachments and closing screens. run idles the main looper after each action,
 * and advance moves the Robolectric clock so throttled callbacks can be timed. Some checks click
 * components directly. The user, navigator, analytics events and the queue of started activities
 * carry over between steps, so order matters within a test.
 */
package app.ui.actions

import android.Manifest
import android.media.MediaRecorder
import android.os.Looper
import android.provider.MediaStore
import android.view.*
import android.widget.*
import com.syrino.android.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.button.*
import com.syrino.android.app.navigation.*
import com.syrino.android.app.navigation.bottom.*
import com.syrino.android.app.navigation.commands.*
import com.syrino.android.app.network.body.*
import com.syrino.android.app.utils.*
import com.syrino.android.data.json.*
import com.syrino.android.data.models.*
import com.syrino.android.features.content.composer.component.*
import com.syrino.android.features.feed.cards.prompt.*
import com.syrino.android.features.feed.cards.prompt.advertisement.*
import com.syrino.android.features.feed.cards.prompt.profile.*
import com.syrino.android.features.feed.cards.prompt.profile.avatar.*
import com.syrino.android.features.feed.cards.prompt.profile.base.small.*
import com.syrino.android.features.feed.shared.*
import com.syrino.android.features.live.models.*
import com.syrino.android.features.live.views.fragments.*
import com.syrino.android.features.media.attachments.file.*
import com.syrino.android.features.media.attachments.link.*
import com.syrino.android.features.media.attachments.link.collection.*
import com.syrino.android.features.media.attachments.link.event.*
import com.syrino.android.features.onboarding.external.models.*
import com.syrino.android.features.onboarding.external.models.constants.*
import com.syrino.android.features.onboarding.external.screens.user.profile.*
import com.syrino.android.features.onboarding.external.screens.user.questions.*
import com.syrino.android.features.onboarding.internal.*
import com.syrino.android.features.onboarding.internal.models.constants.*
import com.syrino.android.features.onboarding.internal.screens.*
import com.syrino.android.features.settings.viewmodels.*
import com.syrino.android.features.web3.components.*
import com.syrino.android.features.web3.models.json.*
import com.syrino.android.features.web3.screens.*
import com.syrino.android.features.webui.*
import com.syrino.android.features.webui.screens.*
import com.syrino.android.features.welcomechecklist.components.*
import com.syrino.android.stubs.*
import com.syrino.android.ui.fragments.*
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.junit.*
import org.junit.Assert.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class DispatchActionTest : AppTest.Started() {
    /**
     * Views are built under the activity's content frame, so they have a real parent.
     */
    private val parent = activity.findViewById<ViewGroup>(android.R.id.content)

    private fun run(target: Any, opcode: Int) {
        DispatchAction(target, opcode).runThrows()
        idle()
    }

    /**
     * idleFor runs every task due within the given time and moves the clock by that much.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun onMain() = FragmentNavigator.currentFragmentNonDialog is MainFragment

    /**
     * The body texts are null when the current screen is not an MBFragment, so only the title is
     * compared there.
     */
    private fun screen() = title() to (FragmentNavigator.currentFragmentNonDialog as? MBFragment)?.let { bodyTexts() }

    /**
     * Each call removes the intent it returns, so successive checks see successive launches.
     */
    private fun opened() = shadowOf(activity).nextStartedActivity

    @Test
    fun savedResponsesGoBackWithAToast() {
        val model = SettingsPrivateResponsesFragmentModel(activity).apply { isDirty.value = true }
        // The profile is opened first so that opcode 0 has a screen to go back from. It then
        // clears the dirty flag and returns to the main screen.
        NavigateToProfile().navigate()
        run(model, 0)
        assertTrue(onMain() && !model.isDirty.value)
        assertEquals("Your answers were saved", toast())
    }

    @Test
    fun microphoneLevelEvery200msWhileLive() {
        val heard = mutableListOf<Double>()
        val meter = MicrophoneMeter { heard += it }
        // The amplitude is fixed at 1000, which the meter is expected to report as 60.0 for each
        // reading.
        meter.start(object : MediaRecorder(activity) { override fun getMaxAmplitude() = 1000 })
        // In 450 ms, readings at 0, 200 and 400 ms give three values. The 1000 ms after stop must
        // add none.
        advance(450)
        meter.stop()
        advance(1000)
        assertEquals(listOf(60.0, 60.0, 60.0), heard)
    }

    @Test
    fun uploadProgressAtMostEvery200ms() {
        val progress = mutableListOf<Int>()
        // The body is 4 bytes long, so each 1-byte write adds 25 percent.
        val sink = ProgressRequestBody("abcd".toRequestBody(), MNConsumer { progress += it }).CountingSink(Buffer())
        // Of the two quick writes, only the first reports (25); the 50 is held back by the 200 ms
        // limit. After the clock moves on, the third write reports the running total, 75.
        repeat(2) { sink.write(Buffer().writeUtf8("a"), 1) }
        advance(200)
        sink.write(Buffer().writeUtf8("a"), 1)
        assertEquals(listOf(25, 75), progress)
    }

    @Test
    fun componentsAndModelsShowTheirState() {
        val host = FeedHost(activity)
        listOf(AdvertisementPromptComponent(PromptModel(host)) to 3, ProfilePromptSetContainerComponent(PromptModel(host)) to 7).forEach { (card, op) ->
            host.toggleHostScrollIntercept(false)
            run(card, op)
            assertTrue(host.interceptsScroll)
        }
        val composite = WalletsListComposite()
        val text = composite.textComponent.createView(parent) as TextView
        // Opcode 5 is expected to empty the busy text, and opcode 6 to put the busy button back to
        // IDLE.
        composite.textComponent.model.markBusy(true)
        run(composite, 5)
        val item = WalletListItemModel(Wallet(1)).apply { button.markBusy() }
        run(item, 6)
        assertEquals("" to ButtonModel.State.IDLE, text.text.toString() to item.button.state)
        var rendered = 0
        val composer = ComposerComponentModel().apply { onDirty = { rendered++ } }
        // Opcode 4 must call onDirty exactly once.
        run(composer, 4)
        assertEquals(1, rendered)
    }

    @Test
    fun liveRoomSearchAndAttendees() {
        for ((room, op) in listOf(InviteSpeakerFragment() to 8, LiveSpaceParticipantsFragment() to 10)) {
            room.show()
            // Opcodes 8 and 10 hide the search bar and show the header's first child.
            run(room, op)
            assertEquals(View.GONE, room.searchBarComponent.view!!.visibility)
            assertEquals(View.VISIBLE, (room.headerComponent.view as ViewGroup).getChildAt(0).visibility)
        }
        // Opcode 9 opens the attendee's profile.
        run(LiveAttendeeAvatar(Person(2)), 9)
        await("profile") { screen() == ("Profile" to listOf("Ben Ortiz")) }
    }

    @Test
    fun signedOutOnboardingSteps() {
        // Opcode 15 moves on from wallet confirmation to plan choice.
        run(ExternalWalletConfirmationFragment(), 15)
        assertEquals("Choose a plan", title())
        val account = ExternalAccountManagementFragmentModel().apply { actionButtonModel.markBusy() }
        // Opcode 11 returns to the main screen and puts the busy button back to IDLE.
        run(account, 11)
        assertTrue(onMain() && account.actionButtonModel.state == ButtonModel.State.IDLE)
        // The strategy is begun first, so opcode 13 ends the flow on the main screen.
        ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.PLAN_MODIFICATION)
        run(ExternalAlertPendingApprovalOnlyFragmentModel(), 13)
        assertTrue(onMain())
        val questions = ExternalPrivateScreeningQuestionsFragmentModel(activity, 10)
        // Opcode 14 loads two questions for id 10, and submit stays disabled with none answered.
        run(questions, 14)
        await("questions") { questions.questions.size == 2 }
        assertEquals(ButtonModel.State.DISABLED, questions.submitButtonModel.state)
    }

    @Test
    fun joiningAPlanStepByStep() {
        InternalOnboarding.navigator.beginStrategy(InternalOnboardingStrategy.LAUNCH_INTERNAL_ONBOARDING)
        InternalNonpaidPlanBuyFragment().show()
        // Moving the clock 1000 ms lets the shown purchase screen settle before its title is read.
        advance(1000)
        assertEquals("Payment", title())
        run(InternalNonpaidPlanBuyFragmentModel(), 21)
        assertEquals("Membership status", title())
        val plans = InternalPlanSelectionFragment().apply { show() }
        // Opcode 22 is expected to disable the last child of the plan body.
        run(plans, 22)
        assertFalse(plans.body.getChildAt(plans.body.childCount - 1).isEnabled)
        run(plans.model, 19)
        assertEquals("Membership status", title())
    }

    @Test
    fun cameraOnceAllowed() {
        // Without camera permission, opcode 12 only requests it. After the grant, the same opcode
        // starts the image-capture intent.
        run(LargeAvatarPromptCard(activity), 12)
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        run(LargeAvatarPromptCard(activity), 12)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, opened().action)
    }

    @Test
    fun supportMessengerRegistersOnceOrFallsBackToTheReportLink() {
        // When usedIntercom is true, opcode 16 opens the report link. When it is false, each of
        // the two runs shows the messenger, and afterwards the flag is set and registration is
        // done.
        User.current().usedIntercom = true
        run(activity, 16)
        assertEquals("https://help.syrino.com/report", opened().dataString)
        User.current().usedIntercom = false
        repeat(2) { run(activity, 16) }
        assertEquals(2, SupportMessenger.timesPresented)
        assertTrue(User.current().usedIntercom && IntercomUtil.isRegistered)
    }

    @Test
    fun attachmentsAndLinks() {
        run(EventPassData("https://events.syrino.test/pass"), 17)
        assertEquals("https://events.syrino.test/pass", opened().dataString)
        val file = FileAttachmentModel(FileAttachment("https://files.syrino.test/a.pdf", "a.pdf"))
        val fileView = FileAttachmentComponent(file).createView(parent)
        // With no click handler, the click queues a download. Once a handler is set, the next
        // click goes only to the handler, so the request count stays at 1.
        fileView.performClick()
        val downloads = shadowOf(activity.getSystemService(android.app.DownloadManager::class.java))
        var clicked = 0
        file.clickHandler = MNConsumer { clicked++ }
        fileView.performClick()
        assertEquals(1 to 1, downloads.requestCount to clicked)

        // Old events are cleared, so the count below covers only these three link clicks.
        AnalyticsService.events.clear()
        val link = EmbeddedLinkAttachment("https://syrino.com/e/4")
        EventLinkAttachmentDefaultComponent(EventLinkAttachmentModel("Meetup", link)).createView(parent).performClick()
        assertEquals("https://syrino.com/e/4", opened().dataString)
        EventLinkAttachmentSmallComponent(EventLinkAttachmentModel("Meetup", link)).createView(parent).performClick()
        assertEquals("https://syrino.com/e/4", opened().dataString)
        // The collection link opens the collection screen; each of the three clicks logs "read
        // embedded link".
        CollectionLinkAttachmentComponent(CollectionLinkAttachmentModel("Kits", CollectionAttachment(12, "https://syrino.com/c/12"))).createView(parent).performClick()
        await("collection") { screen() == ("Collection" to listOf("Starter kits")) }
        assertEquals(3, AnalyticsService.events.count { it.name == "read embedded link" })
    }

    @Test
    fun closingScreensAndCards() {
        WebUiNavigator.inNetwork().show()
        val web = FragmentNavigator.currentFragmentNonDialog as WebFragment
        // The profile is pushed above the web screen, so opcode 24 must close the web screen and
        // return to the main screen.
        NavigateToProfile().navigate()
        run(web, 24)
        await("web closed") { onMain() }

        val prompts = ProfilePromptSet(activity)
        prompts.addView(SmallIndividualPromptCard(prompts, "Add your city"))
        // Clicking the small prompt replaces its content with the completion message.
        prompts.getChildAt(0).performClick()
        assertEquals("Your profile is complete, Ann Lee!", ((prompts.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text)

        val detail = WelcomeDetailComponent()
        // Clicking the detail hides its view and sets the user's flag for showing the checklist
        // detail to false.
        detail.createView(parent).performClick()
        assertEquals(View.GONE, detail.view!!.visibility)
        assertFalse(User.current().shouldShowWelcomeChecklistDetail)
    }
}
