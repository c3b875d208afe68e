package app.dispatch4

import android.Manifest
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import com.amazonaws.services.chime.sdk.meetings.device.*
import com.google.gson.Gson
import com.syrino.android.R
import com.syrino.android.TestApp
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.spaces.api.*
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.builders.SpaceAboutNavigationBuilder
import com.syrino.android.app.navigation.deeplink.*
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.*
import com.syrino.android.data.json.finance.*
import com.syrino.android.data.json.space.GeneratedSegmentData
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.content.composer.adapters.MentionMemberAdapter
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.features.content.shared.StackedAvatarModel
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
import com.syrino.android.features.web3.connection.BaseWalletConnector
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.web3.screens.*
import com.syrino.android.presenters.permission.DevicePermissionHandler.Permission
import com.syrino.android.stubs.ApiServer
import com.syrino.android.ui.components.*
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.dialogs.*
import com.syrino.android.ui.fragments.MBFragment
import events.wallet.DeferredCallAction
import live.broadcast.RoundCompleteCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.Serializable

class SwitchConsumer2Test : TestApp.Started() {
    private val got = mutableListOf<Any?>()
    private val action = MNAction { got += "ran" }
    private fun <T> consumer() = MNConsumer<T> { got += it }
    private fun run(secondary: Any?, primary: Any?, id: Int, result: Any? = null) = SwitchConsumer2(secondary, primary, id).acceptThrows(result).also { TestApp.idle() }
    private fun <T> json(text: String, type: Class<T>) = Gson().fromJson(text, type)

    @Test
    fun plansAndSettings() {
        val plan = TestApp.show(SettingsPlanFragment().apply { bundle = BundleThinData(name = "Old") })
        val button = LegacyButtonModel(MNString.EMPTY).apply { markBusy() }
        run(plan, button, 0, json("""{"name":"Pro"}""", PurchasedBundleData::class.java))
        assertEquals(listOf("Your plan of Pro is updated", listOf("Pro"), "Pro", false), listOf(TestApp.toast(), TestApp.bodyTexts(), TestApp.title(), button.isBusy))
        run(TestApp.show(SettingsPlanToggleFragment().apply { bundle = BundleThinData(7) }), PlanData(70), 1, button)
        TestApp.await { ApiServer.items("plan_changes").size == 1 }
        val switch = SwitchModel("").apply { toggled = true }
        listOf(20L, 99L).forEach { run(switch, TestApp.show(SpaceManagementFragment().apply { space = OwnableSpace(it) }), 2) }
        TestApp.await { !switch.toggled && TestApp.toast() == "You will be notified about this space" }
        assertEquals(listOf(7L to 70L, true, "No notification_settings 99"), listOf(ApiServer.items("plan_changes")[0].let { it["bundle_id"].asLong to it["plan_id"].asLong },
            ApiServer.items("notification_settings")[0]["enabled"].asBoolean, TestApp.dialogMessage()))
        val dialog = MBDialog().apply { enableDismiss(false); show() }
        TestApp.idle()
        val popup = StrictPrivacyPopup().apply { isSaving = true }
        dialog.childFragmentManager.beginTransaction().add(popup, null).commitNow()
        run(popup, button.apply { markBusy() }, 3, false)
        assertEquals(listOf(false, false, true), listOf(popup.isSaving, button.isBusy, dialog.isAdded))
        SwitchConsumer2(button, popup).accept(true)
        TestApp.idle()
        assertEquals(listOf(true, false), listOf(dialog.dismissEnabled, dialog.isAdded))
    }

    @Test
    fun spacesAndEvents() {
        val builder = SpaceAboutNavigationBuilder(20)
        val course = listOf(SpaceFeature(OwnableSpaceFeature.COURSE))
        listOf(FlexSpace(20, features = course), Space(5), FlexSpace(99, features = course)).forEach { run(builder, app.coursework.actions.SafeCallback { got += builder.space.id }, 4, it) }
        TestApp.await { got.size == 2 && TestApp.dialogMessage() != null }
        got.add(TestApp.dialogMessage())
        val popup = EventMessageAllPopup.create(70).apply { show() }
        TestApp.idle()
        run(popup, RsvpResponse.MAYBE, 5, OwnableSpace(20, "Woodworking"))
        got += listOf(popup.isLoadingSpace, popup.going.isChecked, popup.maybe.isChecked, popup.message.hint)
        popup.dismiss()
        val fragment = TestApp.show(RsvpMembersFragment().apply { event = Event(70) })
        LoadingDialog.showDark()
        run(fragment, action, 6, OwnableSpace())
        run(RsvpResponse.YES, fragment, 7, "2")
        TestApp.await { fragment.lists.drop(1).all { it.members.isNotEmpty() } }
        val (yes, maybe) = fragment.lists
        run(yes, consumer<List<MemberData>>(), 8, emptyList<MemberData>())
        val ben = MemberData(1, "Ben Ortiz")
        listOf(ben, MemberData(2)).forEach { member -> run(maybe, member, 9); got.add(maybe.rows.toList()) }
        assertEquals(listOf(5L, 20L, "No course_progress 99", false, false, true, "Woodworking", "ran", emptyList<MemberData>(), listOf("✓ Ben Ortiz"), listOf("Ben Ortiz")), got)
        assertEquals(listOf("yes", "maybe", "no", "none", "Nobody answered so yet", "Ben Ortiz"), TestApp.bodyTexts() + yes.footer + yes.members + fragment.lists[2].members)
    }

    @Test
    fun live() {
        val setup = LiveBroadcastMediaSetupComposite().apply { createView(FrameLayout(activity)) }
        val dropdown = DropdownModel(emptyList())
        val cameras = listOf(MediaDeviceType.VIDEO_FRONT_CAMERA, MediaDeviceType.VIDEO_BACK_CAMERA).map { MediaDevice("c", it) } + null
        cameras.forEach { dropdown.selectedItem = it; run(setup, dropdown, 10); got += (setup.mirrorCheckBox.rootView as CheckBox).isChecked }
        val permissions = PermissionsRequestComposite()
        run(permissions, Permission.CAMERA, 11, false)
        got += permissions.pendingPermissions.size
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        permissions.requestNextPermission()
        got += permissions.pendingPermissions.size
        val rounds = listOf("first", "second").map { object : RoundCompleteCallback { override fun runThrows() { got += it } } }
        listOf(true, false).forEach { run(rounds[0], rounds[1], 23, it) }
        val broadcast = TestApp.show(LiveBroadcastFragment.create(ChimeMeetingData("m")))
        run(broadcast, ActionDispatcher(null, null, false, 5), 24, Conversation(3))
        val participants = TestApp.show(LiveSpaceParticipantsFragment()).apply { searchBar.model.gone() }
        val title = TitleModel()
        run(participants, title, 25)
        assertEquals(listOf(true, false, false, 1, 0, "first", "second", 3L, "You will no longer be notified about this space", View.VISIBLE, true),
            got + listOf(broadcast.conversation!!.id, TestApp.toast(), participants.searchBar.rootView.visibility, title.secondaryRightGone))
    }

    @Test
    fun linksAndLists() {
        val link = DeepLinkContext("t", consumer<DeepLinkResult>())
        val invite = InviteData()
        run(link, action, 12, invite)
        got.add(link.inviteData === invite)
        val error = CommandError(0, "E")
        run(link, consumer<CommandError>(), 13, error)
        run(TestApp.show(MBFragment()), link, 14, ReferralLinkData("https://syrino.test/r/1"))
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        got += listOf(link.inviteToken, share.getStringExtra(Intent.EXTRA_TEXT))
        listOf(3, null).forEach { min -> run(MNConsumer<ListData<GeneratedSegmentData>> { got.add(it.items.map { s -> s.members.size }) }, min, 15,
            ListData(listOf(2, 3, 5).map { n -> GeneratedSegmentData(List(n) { MemberData() }) })) }
        val mentions = MentionMemberAdapter(TestApp.show(MBFragment()))
        run(mentions, "An", 16, listOf(MemberData(1, "Ann Lee")))
        val wallets = Wallets().apply { repeat(4) { add(Wallet()) } }
        run(wallets, consumer<Int>(), 18, ListData(List(3) { Wallet() }))
        assertEquals(listOf("ran", true, error, true, null, "https://syrino.test/r/1", listOf(3, 5), listOf(2, 3, 5), 3, listOf("Ann Lee"), 7, false),
            got.map { (it as? DeepLinkResult)?.isSuccess ?: it } + listOf(mentions.rows, wallets.items.size, wallets.hasNext))
    }

    @Test
    fun composerAndWallets() {
        val composer = ComposerComponent()
        TestApp.show(MBFragment()).body.let { it.addView(composer.createView(it)) }
        listOf(null, LocalFileInfo(Uri.parse("file:///v.mp4"), false)).forEach { run(composer, VideoAttachmentComponent(), 19, MNOptional(it)) }
        TestApp.await { (composer.rootView as FrameLayout).childCount == 1 }
        got.add(ApiServer.items("assets").map { it["uri"].asString })
        val button = ButtonModel()
        val confirm = ConfirmWalletComposite(ConfirmWalletModel(BundleData(), Plan(), Wallet()))
        run(button, confirm, 20)
        got += button.state
        confirm.model.onConfirmClickHandler = MNConsumer { got += button.state; it.run() }
        run(button, confirm, 20)
        got += button.state
        val legacy = TestApp.show(LegacyInternalSelectWalletFragment())
        val list = legacy.walletsListComposite
        run(list, WalletListItemModel(Wallet(5)), 21)
        got += legacy.selectedWallet.id
        list.model.walletsList += Wallet()
        run(legacy, action, 99)
        got += listOf(list.model.walletsList.isEmpty(), (list.model.walletsList as Wallets).hasNext, legacy.selectedWallet.id, legacy.selectButton.model.state, TestApp.toast())
        ExternalOnboarding.userCredentials.selectedWallet = Wallet(3)
        val external = TestApp.show(ExternalSelectWalletFragment())
        run(action, external, 28)
        got += listOf(ExternalOnboarding.userCredentials.selectedWallet, external.viewModel.footerModel!!.nextButton.state)
        val (busy, idle, disabled) = listOf(ButtonModel.State.BUSY, ButtonModel.State.IDLE, ButtonModel.State.DISABLED)
        assertEquals(listOf(listOf("file:///v.mp4"), busy, busy, idle, 5L, "ran", true, true, 0L, disabled, "The wallet is removed", "ran", null, disabled), got)
    }

    @Test
    fun profileAndSplash() {
        val profile = ExternalProfilePhotoFragmentModel()
        run(profile, StackedAvatarModel(), 26)
        got += shadowOf(activity).nextStartedActivity.action
        User.current().avatarUrl = "https://syrino.test/a.png"
        val button = ButtonModel()
        repeat(2) { run(profile, TestApp.show(MBFragment()), 27, button) }
        TestApp.await { button.state == ButtonModel.State.IDLE }
        val splash = ExternalSplashBaseComponent(ExternalSplashModel(R.string.skip))
        val image = ImageView(activity).apply { setImageDrawable(TransitionDrawable(arrayOf(ColorDrawable(0), ColorDrawable(-1)))) }
        run(splash, image, 17)
        got += splash.model.isFadeEnded
        TestApp.show(MBFragment()).body.let { it.addView(splash.createView(it)) }
        run(splash, image, 17)
        assertEquals(listOf(MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_IMAGE_CAPTURE, "", "Add a photo", "Skip", false, 1f),
            got + listOf(shadowOf(activity).nextStartedActivity.action, ApiServer.items("users").first { it["id"].asLong == User.current().id }["avatar_url"].asString,
                profile.addDeleteButtonModel.buttonText.get(MBApplication.context), profile.footerModel!!.nextButton.buttonText.get(MBApplication.context), splash.rootView.alpha))
    }
}
