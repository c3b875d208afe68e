/*
 * Drives CallbackDispatcher against real screens, models and the server's stored items. A
 * dispatcher is built from a target, an argument and an integer kind, and is then fed one value
 * through accept. Each test groups kinds by area and checks what a call leaves behind: model
 * flags, dialog and toast texts, the top fragment, stored items and started intents. Within a test
 * the got list is shared: record adds "ran", consumer adds whatever it receives, and inline
 * lambdas add their own markers, so the order of accept calls sets the order of the final got
 * assertions. Most calls go through accept, which idles afterwards.
 */
package com.syrino.android.features.chat.fragments

import android.app.*
import android.content.Context
import android.net.Uri
import android.view.*
import app.actions.Action2
import app.callback.ModelCallback
import app.containers.BooleanCallback
import com.syrino.android.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.*
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.*
import com.syrino.android.data.json.*
import com.syrino.android.data.json.body.ContactBody
import com.syrino.android.data.json.chat.*
import com.syrino.android.data.json.finance.*
import com.syrino.android.data.models.User
import com.syrino.android.databinding.RootViewBinding
import com.syrino.android.features.chat.data.*
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.detail.comments.components.CommentModel
import com.syrino.android.features.detail.data.CommentReplyItem
import com.syrino.android.features.drawer.pages.*
import com.syrino.android.features.feed.screens.*
import com.syrino.android.features.invite.data.AmbassadorLevel
import com.syrino.android.features.invite.screens.UserLevelFragment
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.features.media.video.players.*
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalForgotPasswordPromptFragmentModel
import com.syrino.android.features.payments.data.SettingsPurchase
import com.syrino.android.features.settings.adapters.*
import com.syrino.android.features.settings.components.SettingsEditModel
import com.syrino.android.features.settings.fragments.*
import com.syrino.android.stubs.*
import com.syrino.android.ui.components.*
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.compose.*
import com.syrino.android.ui.fragments.MBFragment
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.*

class CallbackDispatcherTest : AppTest.Started() {
    // Resolves MNString values, such as button and field texts, into plain strings for assertions.
    private val context: Context = activity
    // Collects, in call order, every value the callbacks hand back. JUnit builds a fresh test
    // instance for each test method, so every test starts with an empty list.
    private val got = mutableListOf<Any?>()
    private val record = MNAction { got += "ran" }
    private val consumer = MNConsumer<Any?> { got += it }

    // Builds a dispatcher for the triple, passes arg to it, then calls idle(). arg defaults to
    // null for kinds that take no value, such as 3, 4, 19, 21, 22, 23 and 24.
    private fun accept(target: Any?, argument: Any?, kind: Int, arg: Any? = null) {
        CallbackDispatcher(target, argument, kind).accept(arg)
        idle()
    }

    // Shows the fragment, idles, and returns the same instance, so tests keep a typed handle to
    // it.
    private fun <T : MBFragment> show(fragment: T) = fragment.also { it.show(); idle() }

    // first throws NoSuchElementException when no item in the collection has the given id.
    private fun stored(collection: String, id: Long) = ApiServer.items(collection).first { it["id"].asLong == id }

    @Test
    fun buttonsAndPlainCallbacks() {
        val button = ButtonModel()
        // Kind 0 on a ButtonModel with an error: the final asserts expect the button to read "Try
        // again" and record to have added "ran".
        accept(button, record, 0, CommandError(500, null))
        // Kind 1 with a lambda target and an error consumer: true runs the target, which adds
        // "yes". False instead hands the consumer a CommandError, whose status shows up in got as
        // 0.
        accept({ got += "yes" }, { e: CommandError -> got += e.status }, 1, true)
        accept({ got += "yes" }, { e: CommandError -> got += e.status }, 1, false)
        val edit = SettingsEditModel().apply { isBusy = true }
        // Kind 25 clears the edit model's busy flag and passes true on to the consumer.
        accept(edit, consumer, 25, true)
        val legacy = LegacyButtonModel(MNString.EMPTY).apply { markBusy() }
        // Together, the two kind-99 calls must leave the legacy button neither busy nor enabled.
        // Only the call with an Action2 target adds anything to got.
        accept(Action2 { got += "continued" }, legacy, 99, true)
        accept(null, legacy, 99, false)
        // Kind 26 has no assertion of its own: it must complete without throwing and without
        // adding to got.
        accept(LegacyButtonComponent(legacy), CheckBoxComponent(CheckBoxModel("Agree")), 26, CheckBoxModel())
        assertEquals(listOf("Try again", false, false, false), listOf(button.buttonText.get(context), edit.isBusy, legacy.isBusy, legacy.isEnabled))
        assertEquals(listOf("ran", "yes", 0, true, "continued"), got)
    }

    @Test
    fun postScreensReplyJoinAndReportErrors() {
        val post = show(PostDetailFragment.create(301))
        // Waits for post 301 to load, since the kinds below act on the loaded post.
        await("post") { post.post().id == 301L }
        post.busy = true
        // Kind 2 with an error clears the fragment's busy flag, shows the error text in a dialog
        // and still runs the action.
        accept(post, record, 2, CommandError(500, "Could not save"))
        assertEquals(listOf(false, "Could not save", listOf("ran")), listOf(post.busy, dialogMessage(), got))
        val ben = Comment(501, "Hi", creator = MemberData(2, "Ben Ortiz"))
        // Kind 3 with a comment-model target starts a reply to that comment's creator, which shows
        // as the last body text.
        accept(CommentModel(ben), post, 3)
        assertEquals("Replying to Ben Ortiz", bodyTexts().last())
        // Kind 4 with an empty reply item on this post asks the user to join the space first.
        accept(post, CommentReplyItem(), 4)
        assertEquals("Join this space to reply.", dialogMessage())
        // With this network selected, the same kind-4 call is answered by pressing the latest
        // AlertDialog's positive button. That must make user 1 a member of space 20 on the server.
        Network.selected = Network(10, featureFlags = listOf("privacy_breakdown"))
        accept(post, CommentReplyItem(), 4)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await("joined") { ApiServer.items("members").any { it["space_id"].asLong == 20L && it["user_id"].asLong == 1L } }
        // Post 302 is awaited until its owning space reports membership, so kind 4 takes the reply
        // path instead of the join prompt.
        val member = show(PostDetailFragment.create(302))
        await("member") { member.post().owningSpaceTag.isMember }
        accept(member, CommentReplyItem(), 4)
        assertEquals("Replying to the post", bodyTexts().last())
        // A reply item that carries a comment sets that comment as the reply target, rather than
        // the post.
        accept(member, CommentReplyItem(ben), 4)
        assertEquals(ben, member.replyTarget)
        // Kind 5 with true marks the PostFragment dismissed. The cast also requires it to still be
        // the current fragment afterwards.
        accept(show(PostFragment()), record, 5, true)
        assertTrue((FragmentNavigator.currentFragment as PostFragment).dismissed)
    }

    @Test
    fun downloadsTheAssetWhenAllowed() {
        val request = DownloadManager.Request(Uri.parse("https://files.example/plan.pdf"))
        // Kind 6 with false only toasts a failure. The request count below is 1, so this call
        // enqueued nothing.
        accept(AssetData(), request, 6, false)
        assertEquals("The file could not be downloaded.", toast())
        accept(AssetData(), request, 6, true)
        // The true call both toasts and hands the request to the download service.
        assertEquals("Downloading…" to 1, toast() to shadowOf(AppUtil.getDownloadService()).requestCount)
    }

    @Test
    fun mediaErrorsAndPickedImages() {
        val player = ExoPlayerProxy()
        // Kind 7 on a player with a 404 error sets its statusState to 900 and runs the completion.
        accept(player, VideoPlayerCompletion { got += "done" }, 7, CommandError(404, "Gone"))
        assertEquals(listOf(900, listOf("done")), listOf(player.statusState, got))
        val scope = SmallDialogScope(SmallDialog.show {})
        val file = File.createTempFile("photo", ".jpg").apply { writeText("jpeg") }
        // Kind 8 with a SmallDialogScope target picks an optional file with the given isImage flag
        // and passes a consumer of uri strings.
        fun pick(isImage: Boolean) = accept(scope, { uri: String -> got += uri }, 8, MNOptional(LocalFileInfo(Uri.fromFile(file), isImage)))
        fun shown() = composeTexts(FragmentNavigator.currentFragment!!.requireView())
        pick(true)
        // An accepted image leaves no loading dialog and gives the consumer the file's uri string.
        assertEquals(listOf(null, Uri.fromFile(file).toString()), listOf(LoadingDialog.current(), got.last()))
        pick(false)
        assertTrue(shown().contains("Please choose an image."))
        // Grows the file to 10485761 bytes, so the next pick is rejected for size even though
        // isImage is true.
        RandomAccessFile(file, "rw").use { it.setLength(10485761) }
        pick(true)
        assertTrue(shown().contains("The file is too large."))
    }

    @Test
    fun locationsBindingsAndThePictureInPictureWindow() {
        val holder = AutoComponentViewBinding()
        val binding = RootViewBinding(View(activity))
        // Kind 10 stores the binding that the lambda returns on the holder.
        accept(holder, { binding }, 10, true)
        assertEquals(binding, holder.binding)
        val pip = Robolectric.buildActivity(BasePipActivity::class.java).setup().get()
        // Kind 11 with false on a PiP activity is checked only after the main activity resumes. By
        // then the PiP activity is finishing and record has run once.
        accept(pip, record, 11, false)
        android.app.Instrumentation().callActivityOnResume(activity)
        assertEquals(true to listOf("ran"), pip.isFinishing to got)
    }

    @Test
    fun mainScreenDrawerAndNetworkSwitcher() {
        val model = NavigationDrawerViewModel(User::current, Network::current, MBApplication.navigationBus)
        // Each call makes a fresh custom-link side effect, whose callback points back at the model
        // with 22, and sets it as the model's current side effect.
        fun link() = SideEffect.ShowCustomLink("", ModelCallback(model, 22)).also { model.sideEffects.value = it }
        // True once the main fragment is the top non-dialog fragment and the side effect has been
        // cleared.
        fun back() = FragmentNavigator.currentFragmentNonDialog is MainFragment && model.sideEffects.value == null
        show(UserLevelFragment())
        // Kind 12 on the MainFragment found by tag, with UserLevelFragment open on top, returns to
        // the main screen and clears the effect.
        accept(activity.supportFragmentManager.findFragmentByTag(MainFragment.TAG), link(), 12, true)
        assertTrue(back())
        activity.openDrawer(false)
        // Kind 16 does the same from whichever non-dialog fragment is current while the drawer is
        // open.
        accept(FragmentNavigator.currentFragmentNonDialog, link(), 16, true)
        assertTrue(back())
        val switcher = show(SwitcherPageFragment())
        await("networks") { switcher.menuContainer.children.size == 2 }
        val row = switcher.menuContainer.children[0]
        // Kind 18 with a failed session result shows the result's error text and keeps the row.
        accept(switcher, row, 18, AppSessionResult(false, CommandError(500, "Still a member")))
        assertEquals("Still a member", dialogMessage())
        FragmentNavigator.handleBackPressed()
        // After back is pressed, a successful result removes the row, leaving one child in the
        // menu.
        accept(switcher, row, 18, AppSessionResult(true))
        assertEquals(1, (switcher.menuContainer.view as ViewGroup).childCount)
        activity.openDrawer(false)
        val item = MenuItemModel("Makers Circle", "").apply { isBusy = true }
        // Kind 17 with a busy menu item clears its busy flag and closes the drawer.
        accept(item, switcher, 17, true)
        assertFalse(item.isBusy || FragmentNavigator.currentFragment is NavigationDrawerFragment)
    }

    @Test
    fun conversationsTakeMessagesAndNewData() {
        val chat = Conversation(40, "Ben Ortiz")
        // Kind 13 sets the conversation's lastMessage from the message data and adds nothing to
        // got.
        accept(messaging.ChatMessageSink(chat), ChatMessagePayload(true), 13, ChatMessageData(3, text = "Lunch?"))
        // Kind 14 hands the conversation itself, not the incoming data, to the consumer.
        accept(chat, consumer, 14, ConversationData(40, "Ben and Ann"))
        assertEquals(listOf("Lunch?", chat), listOf(chat.lastMessage, got.single()))
        val goTo = Conversation.GoToMessageData(7)
        // Kind 15 creates conversation 43 in Conversations, attaches goTo to it and passes it to
        // the consumer.
        CallbackDispatcher(goTo, consumer, 15).accept(ConversationData(43, "Dana Kim")) // no idling: the chat tab's load can't land in between
        val made = Conversations.getList().single { it.id == 43L }
        assertEquals(listOf(made, goTo), listOf(got.last(), made.goToMessageData))
    }

    @Test
    fun settingsRowsStoreAndLoad() {
        val parent = activity.window.decorView as ViewGroup
        // The switch is created under the window's decor view and turned on before it is handed to
        // the view holder.
        val toggle = SwitchComponent(SwitchComponent.Model("Woodworking 101")).apply { createView(parent); model.toggled = true }
        // Kind 19 saves the toggle for notification setting 20. The await polls the server until
        // that item is enabled.
        accept(NotificationSettingsData("20"), SettingsNotificationsListItemAdapter.BodyAdapter.BodyViewHolder(toggle), 19)
        await("setting stored") { stored("notification_settings", 20)["enabled"].asBoolean }
        BillingService.opened.clear()
        val row = NavigationButtonComponent(NavigationButtonModel()).apply { createView(parent) }
        // Kind 20 opens billing for bundle 5 and leaves the row not busy.
        accept(SettingsPurchaseListItemAdapter.BodyAdapter.BodyViewHolder(row), SettingsPurchase(5), 20)
        assertEquals(false to listOf("plans of bundle 5"), row.model.isBusy to BillingService.opened)
        val list = show(SettingsNotificationsListFragment())
        // Kind 27 with a parsed ListData sets the fragment's hasMore from has_more and gives the
        // consumer the items list.
        accept(list, consumer, 27, com.google.gson.Gson().fromJson("""{"items":["a"],"has_more":true}""", ListData::class.java))
        assertEquals(true to listOf("a"), list.hasMore to got.single())
    }

    @Test
    fun accountSteps() {
        // Kind 21 on the current user stores greeting_opened on the server. Its callback's false
        // is the only entry got holds at the end.
        accept(User.current(), BooleanCallback { got += it }, 21)
        await("greeting stored") { stored("users", 1)["greeting_opened"]?.asBoolean == true }
        val form = ExternalForgotPasswordPromptFragmentModel()
        form.emailField.inputText = MNString.fromString("ann@")
        // Kind 22 with an incomplete address marks the email field with an error message.
        accept(form, activity, 22)
        assertEquals(true to "Enter a valid email address.", form.emailField.hasError to form.emailField.leftMessageText.get(context))
        // The forgot-password strategy begins before the valid submit. After that submit, the
        // email is kept in userCredentials and the screen is titled "Check your email".
        ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.FORGOT_PASSWORD)
        form.emailField.inputText = MNString.fromString("ann@syrino.test")
        accept(form, activity, 22)
        assertEquals("ann@syrino.test" to "Check your email", ExternalOnboarding.userCredentials.email to title())
        // Kind 23 with a text target and a contact starts an smsto intent to the contact's number,
        // with the text as sms_body.
        accept("Join us!", ContactBody("Ben", "+15550100"), 23)
        val sms = shadowOf(activity).nextStartedActivity
        assertEquals(listOf("smsto:+15550100", "Join us!"), listOf(sms.dataString, sms.getStringExtra("sms_body")))
        val levels = show(UserLevelFragment())
        // Kind 24 runs for two levels; afterwards only the text "Level 3" is left in the body.
        accept(AmbassadorLevel(2, false), levels, 24)
        accept(AmbassadorLevel(3, true), levels, 24)
        assertEquals(listOf("Level 3"), bodyTexts())
        val settings = show(SettingsRootFragment()).body
        await("bundles") { "Pro makers" in bodyTexts() }
        // Taps the last settings row, then the second body row of the screen it opens, and waits
        // for the plan step.
        settings.getChildAt(settings.childCount - 1).performClick()
        (FragmentNavigator.currentFragmentNonDialog as MBFragment).body.getChildAt(1).performClick()
        await("plan step") { title() == "Choose a plan" }
        (FragmentNavigator.currentFragmentNonDialog as MBFragment).body.run { getChildAt(childCount - 1).performClick() }
        // The last row of the plan step leads to a screen titled "Plan", with the internal
        // onboarding navigator at screen 0.
        assertEquals("Plan" to 0, title() to InternalOnboarding.navigator.currentScreen.value)
        assertEquals(listOf(false), got)
    }
}
