/*
 * Drives SwitchConsumer2 through many of its numbered cases. Each case is built from a secondary
 * and a primary target plus an id, and is fed one result. The test then checks what the screen
 * shows, what the stub ApiServer stored and what the targets now hold. Each test appends
 * observations to got in call order and ends with one assertEquals against one expected list, so
 * adding or moving a run shifts every later position. Where a case's effect lands later than the
 * idle after each run, await is used.
 */
package app.dispatch4

import android.Manifest
import android.content.Intent
import android.graphics.drawable.*
import android.net.Uri
import android.provider.MediaStore
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import com.amazonaws.services.chime.sdk.meetings.device.*
import com.syrino.android.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.button.ButtonModel.State.*
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.spaces.api.*
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.builders.SpaceAboutNavigationBuilder
import com.syrino.android.app.navigation.deeplink.*
import com.syrino.android.app.network.*
import com.syrino.android.data.json.*
import com.syrino.android.data.json.finance.*
import com.syrino.android.data.json.space.GeneratedSegmentData
import com.syrino.android.data.models.*
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.content.composer.adapters.MentionMemberAdapter
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.events.screens.*
import com.syrino.android.features.flexspaces.data.*
import com.syrino.android.features.live.components.*
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.views.fragments.*
import com.syrino.android.features.media.attachments.video.VideoAttachmentComponent
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.screens.start.splash.components.*
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalProfilePhotoFragmentModel
import com.syrino.android.features.settings.fragments.*
import com.syrino.android.features.web3.adapters.models.Wallets
import com.syrino.android.features.web3.components.*
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.web3.screens.*
import com.syrino.android.presenters.permission.DevicePermissionHandler.Permission
import com.syrino.android.stubs.ApiServer
import com.syrino.android.ui.components.*
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.dialogs.*
import com.syrino.android.ui.fragments.MBFragment
import live.broadcast.RoundCompleteCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SwitchConsumer2Test : AppTest.Started() {
    /**
     * Shared by all steps of one test; its append order is what the final expected list is matched
     * against.
     */
    private val got = mutableListOf<Any?>()
    /**
     * Shows up as "ran" in an expected list wherever a case invokes the action it was handed.
     */
    private val action = MNAction { got += "ran" }
    /**
     * Records whatever value a case hands back, so the received object itself appears in got.
     */
    private fun <T> add() = MNConsumer<T> { got += it }
    /**
     * Secondary goes before primary in the constructor; id picks the case and result is what
     * acceptThrows receives, null when omitted. The trailing idle lets work queued by the case run
     * before the test reads anything.
     */
    private fun run(secondary: Any?, primary: Any?, id: Int, result: Any? = null) = SwitchConsumer2(secondary, primary, id).acceptThrows(result).also { idle() }
    /**
     * Puts a bare MBFragment on screen for cases that only need a live host fragment.
     */
    private fun show() = show(MBFragment())

    @Test
    fun plansAndSettings() {
        // Marked busy first, so the later false in got shows that case 0 cleared it.
        val button = LegacyButtonModel(MNString.EMPTY).apply { markBusy() }
        // Case 0 gets the plan settings screen and a purchased bundle named Pro. The expected list
        // then holds the toast "Your plan of Pro is updated", the body texts, the title Pro and a
        // button that is no longer busy.
        run(show(SettingsPlanFragment()), button, 0, Api.gson.fromJson("""{"name":"Pro"}""", PurchasedBundleData::class.java))
        got.addAll(listOf(toast(), bodyTexts(), title(), button.isBusy))
        // Case 1, with plan 70 and a screen whose bundle is 7, should post a plan change; the
        // expected stub record is {"plan_id":70,"bundle_id":7,"id":1}.
        run(show(SettingsPlanToggleFragment().apply { bundle = BundleThinData(7) }), PlanData(70), 1, button)
        await { title() == "Plan" }
        val switch = SwitchModel("").apply { toggled = true }
        // Runs case 2 for space 20 and then space 99 with the same toggled switch. The await needs
        // the switch off and the notification toast shown, and the first stored notification
        // setting is expected to be enabled.
        listOf(20L, 99L).forEach { run(switch, show(SpaceManagementFragment().apply { space = OwnableSpace(it) }), 2) }
        await { !switch.toggled && toast() == "You will be notified about this space" }
        // Dismiss starts disabled so the end of the test can show that the two-argument consumer
        // turned it back on.
        val dialog = MBDialog().apply { enableDismiss(false); show() }
        idle()
        val popup = StrictPrivacyPopup().apply { isSaving = true }
        // commitNow attaches the popup inside the dialog synchronously, so case 3 sees it already
        // added.
        dialog.childFragmentManager.beginTransaction().add(popup, null).commitNow()
        // With false, the expected values are a popup no longer saving, a button not busy and a
        // dialog still added.
        run(popup, button.apply { markBusy() }, 3, false)
        got.addAll(listOf(popup.isSaving, button.isBusy, dialog.isAdded))
        // Built without an id; after it accepts true, the expected list wants dismissEnabled true
        // and the dialog removed.
        SwitchConsumer2(button, popup).accept(true)
        idle()
        assertEquals(listOf("Your plan of Pro is updated", listOf("Pro", "Join", "Membership status"), "Pro", false, false, false, true, """{"plan_id":70,"bundle_id":7,"id":1}""", true, true, false),
            got + listOf(ApiServer.items("plan_changes")[0].toString(), ApiServer.items("notification_settings")[0]["enabled"].asBoolean,
                dialog.dismissEnabled, dialog.isAdded))
    }

    @Test
    fun spacesAndEvents() {
        val builder = SpaceAboutNavigationBuilder(20)
        val course = listOf(SpaceFeature(OwnableSpaceFeature.COURSE))
        // Runs case 4 for three spaces with a callback that records the builder's space id. The
        // expected list holds only 5 and 20, while flex space 99 ends in the dialog "No
        // course_progress 99".
        listOf(Space(5), FlexSpace(99, features = course), FlexSpace(20, features = course)).forEach { run(builder, app.coursework.actions.SafeCallback { got += builder.space.id }, 4, it) }
        // Waits for both recorded ids and the error dialog before reading the dialog's message.
        await { got.size == 2 && dialogMessage() != null }
        got += dialogMessage()
        val popup = EventMessageAllPopup.create(70).apply { show() }
        idle()
        // Case 5 with MAYBE and a space named Woodworking is expected to leave the space no longer
        // loading, maybe checked and the message hint set to the space name.
        run(popup, RsvpResponse.MAYBE, 5, OwnableSpace(20, "Woodworking"))
        got.addAll(listOf(popup.isLoadingSpace, popup.maybe.isChecked, popup.message.hint))
        val fragment = show(RsvpMembersFragment().apply { event = Event(70) })
        // Case 6 is expected to run the action, which adds "ran".
        run(fragment, action, 6, OwnableSpace())
        // Case 7 loads the RSVP lists. The await needs every list after the first to have members
        // before the first two are taken as yes and maybe.
        run(RsvpResponse.YES, fragment, 7, "2")
        await { fragment.lists.drop(1).all { it.members.isNotEmpty() } }
        val (yes, maybe) = fragment.lists
        // An empty member list given to case 8 is handed to the consumer as is and leaves yes with
        // no members, so only its footer "Nobody answered so yet" is added at the end.
        run(yes, add<List<MemberData>>(), 8, emptyList<MemberData>())
        // rows is copied after each run because it changes: after member 1 the expected row is "✓
        // Ben Ortiz", and after member 2 it is "Ben Ortiz" again.
        listOf(MemberData(1, "Ben Ortiz"), MemberData(2)).forEach { run(maybe, it, 9); got.add(maybe.rows.toList()) }
        assertEquals(listOf(5L, 20L, "No course_progress 99", false, true, "Woodworking", "ran", emptyList<MemberData>(), listOf("✓ Ben Ortiz"), listOf("Ben Ortiz"),
            "yes", "maybe", "no", "none", "Nobody answered so yet"), got + bodyTexts() + yes.footer + yes.members)
    }

    @Test
    fun live() {
        // The view is created first so mirrorCheckBox has a root view to read.
        val setup = LiveBroadcastMediaSetupComposite().apply { createView(FrameLayout(activity)) }
        // Case 10 then runs once per device type plus null. The expected list holds three checkbox
        // states: true for the first type, and false for the second type and for null.
        val dropdown = DropdownModel(emptyList())
        (MediaDeviceType.entries.map { MediaDevice("c", it) } + null).forEach { dropdown.selectedItem = it; run(setup, dropdown, 10); got += (setup.mirrorCheckBox.rootView as CheckBox).isChecked }
        val permissions = PermissionsRequestComposite()
        // Case 11 with CAMERA and false leaves one pending permission, recorded as 1.
        run(permissions, Permission.CAMERA, 11, false)
        got += permissions.pendingPermissions.size
        // Granting CAMERA before requestNextPermission lets the queue drain, so its size is
        // expected to be 0 at the end.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        permissions.requestNextPermission()
        val rounds = listOf("a", "b").map { object : RoundCompleteCallback { override fun runThrows() { got += it } } }
        // Case 23 runs with true and then false; the expected "a" then "b" shows that true runs
        // the first callback and false the second.
        listOf(true, false).forEach { run(rounds[0], rounds[1], 23, it) }
        val broadcast = show(LiveBroadcastFragment.create(ChimeMeetingData("m")))
        // Case 24 should store Conversation 3 on the broadcast screen, read back through
        // conversation!!.id.
        run(broadcast, ActionDispatcher(null, null, false, 5), 24, Conversation(3))
        // The search bar is hidden first so case 25 can be seen showing it again; the title
        // model's secondaryRightGone is expected true afterwards.
        val participants = show(LiveSpaceParticipantsFragment()).apply { searchBar.model.gone() }
        val title = TitleModel()
        run(participants, title, 25)
        assertEquals(listOf(true, false, false, 1, "a", "b", 0, 3L, "You will no longer be notified about this space", true, true), got + listOf(permissions.pendingPermissions.size,
            broadcast.conversation!!.id, toast(), participants.searchBar.rootView.isShown, title.secondaryRightGone))
    }

    @Test
    fun linksAndLists() {
        // The DeepLinkResult consumer records each result; the map in the assertion reduces it to
        // its isSuccess.
        val link = DeepLinkContext("t", add<DeepLinkResult>())
        val error = CommandError(0, "E")
        // Case 12 with InviteData runs the action and, per the assertion, leaves inviteData set
        // and inviteToken null.
        run(link, action, 12, InviteData())
        // Case 13 passes the error object itself on to the consumer.
        run(link, add<CommandError>(), 13, error)
        // Case 14 with a referral link starts a share chooser and makes the link consumer record a
        // successful result, the third entry in got.
        run(show(), link, 14, ReferralLinkData("syrino.test/r"))
        // The chooser wraps the share intent, so the text is read from the inner intent.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Case 15 gets segments of sizes 2, 3 and 5. With 3 the consumer receives sizes [3, 5],
        // and with null it receives all of [2, 3, 5].
        listOf(3, null).forEach { run(MNConsumer<ListData<GeneratedSegmentData>> { got.add(it.items.map { s -> s.members.size }) }, it, 15,
            ListData(listOf(2, 3, 5).map { n -> GeneratedSegmentData(List(n) { MemberData() }) })) }
        val mentions = MentionMemberAdapter(show())
        // Case 16 with the query "An" and member Ann Lee is expected to leave rows ["Ann Lee"].
        run(mentions, "An", 16, listOf(MemberData(1, "Ann Lee")))
        val wallets = Wallets().apply { repeat(4) { add(Wallet()) } }
        // Starts from 4 wallets and adds a page of 3, so the consumer is expected to get 3 and the
        // list to reach 7.
        run(wallets, add<Int>(), 18, ListData(List(3) { Wallet() }))
        assertEquals(listOf("ran", error, true, listOf(3, 5), listOf(2, 3, 5), 3, true, null, "syrino.test/r", listOf("Ann Lee"), 7),
            got.map { (it as? DeepLinkResult)?.isSuccess ?: it } + listOf(link.inviteData is InviteData, link.inviteToken, share.getStringExtra(Intent.EXTRA_TEXT), mentions.rows, wallets.size))
    }

    @Test
    fun composerAndWallets() {
        val composer = ComposerComponent()
        // The composer view sits in a shown fragment's body so case 19 can add its attachment view
        // there.
        show().body.let { it.addView(composer.createView(it)) }
        run(composer, VideoAttachmentComponent(), 19, MNOptional(LocalFileInfo(Uri.parse("file:///v.mp4"), false)))
        await { (composer.rootView as FrameLayout).childCount == 1 }
        got.add(ApiServer.items("assets").map { it["uri"].asString })
        val button = ButtonModel()
        val confirm = ConfirmWalletComposite(ConfirmWalletModel(BundleData(), Plan(), Wallet()))
        // This first run uses the model's own confirm handler, and nothing is recorded from it.
        run(button, confirm, 20)
        // The replacement handler records the button state, expected BUSY, and then runs the
        // passed continuation, after which the state is expected to be IDLE.
        confirm.model.onConfirmClickHandler = MNConsumer { got += button.state; it.run() }
        run(button, confirm, 20)
        val legacy = show(LegacyInternalSelectWalletFragment())
        val list = legacy.walletsListComposite.model
        // Case 21 with wallet 5 selects it on the legacy screen, read back as 5L.
        run(legacy.walletsListComposite, WalletListItemModel(Wallet(5)), 21)
        got.addAll(listOf(button.state, legacy.selectedWallet.id))
        // Adds one wallet so case 99 has something to remove. Afterwards the expected state is an
        // empty list that still hasNext, selected wallet id 0, a DISABLED select button and the
        // toast "The wallet is removed".
        list.walletsList += Wallet()
        run(legacy, action, 99)
        got.addAll(listOf(list.walletsList.isEmpty(), (list.walletsList as Wallets).hasNext, legacy.selectedWallet.id, legacy.selectButton.model.state, toast()))
        // Preset so that case 28 can be seen clearing it: the expected selected wallet is null and
        // the next button is DISABLED.
        ExternalOnboarding.userCredentials.selectedWallet = Wallet(3)
        val external = show(ExternalSelectWalletFragment())
        run(action, external, 28)
        assertEquals(listOf(listOf("file:///v.mp4"), BUSY, IDLE, 5L, "ran", true, true, 0L, DISABLED, "The wallet is removed", "ran", null, DISABLED),
            got + listOf(ExternalOnboarding.userCredentials.selectedWallet, external.viewModel.footerModel!!.nextButton.state))
    }

    @Test
    fun profileAndSplash() {
        val profile = ExternalProfilePhotoFragmentModel()
        // Case 26 with the profile photo model starts an image capture activity.
        run(profile, profile.profilePhotoModel, 26)
        got += shadowOf(activity).nextStartedActivity.action
        // Gives the case 27 runs an avatar to act on. Afterwards the stub's avatar_url is expected
        // to be empty and the button text to be "Add a photo".
        User.current().avatarUrl = "https://syrino.test/a.png"
        val button = ButtonModel()
        // Runs case 27 twice, each time on a newly shown host, and waits for the button to return
        // to IDLE. By the end, another image capture activity is expected.
        repeat(2) { run(profile, show(), 27, button) }
        await { button.state == IDLE }
        val splash = ExternalSplashBaseComponent(ExternalSplashModel(R.string.skip))
        // A two-layer TransitionDrawable gives case 17 a transition to fade.
        val image = ImageView(activity).apply { setImageDrawable(TransitionDrawable(arrayOf(ColorDrawable(0), ColorDrawable(-1)))) }
        // Before the splash view exists, case 17 leaves isFadeEnded false.
        run(splash, image, 17)
        got += splash.model.isFadeEnded
        show().body.let { it.addView(splash.createView(it)) }
        // After the view is attached, the same call is expected to leave the splash root at alpha
        // 1.
        run(splash, image, 17)
        assertEquals(listOf(MediaStore.ACTION_IMAGE_CAPTURE, false, MediaStore.ACTION_IMAGE_CAPTURE, "", "Add a photo", 1f), got + listOf(shadowOf(activity).nextStartedActivity.action,
            ApiServer.items("users")[0]["avatar_url"].asString,
            profile.addDeleteButtonModel.buttonText.get(activity.application), splash.rootView.alpha))
    }
}
