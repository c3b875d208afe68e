/*
 * Drives SwitchRunnable, built from two objects and an integer case, across many screens. These
 * include space pages, click routing, loading flags tied to values, the profile and its editor,
 * dialogs, gift and chat lists, onboarding, sign-in, feed refresh, joining and image decoding.
 * Most calls go through run, which idles the main looper after the call so that posted work is
 * finished before assertions. Navigation goes through FragmentNavigator and the stub ApiServer, so
 * the results depend on its seeded data, such as space 20.
 */
package app.promo

import android.widget.*
import androidx.compose.runtime.*
import androidx.compose.runtime.snapshots.Snapshot
import app.auth.SignInContext
import coil.decode.*
import coil.request.Options
import com.syrino.android.*
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.button.ButtonModel.State.*
import com.syrino.android.app.models.spaces.api.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.BottomNavigationTab
import com.syrino.android.app.navigation.bottom.viewmodels.MainFragmentModel.MainTabs
import com.syrino.android.app.navigation.commands.*
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.data.json.UserData
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.data.models.*
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.features.badges.components.models.BadgeListItemModel
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.content.shared.setPromoCardLoading
import com.syrino.android.features.drawer.components.quickcreate.QuickCreateItemType
import com.syrino.android.features.feed.screens.MemberFeedFragment
import com.syrino.android.features.flexspaces.data.*
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.gamification.managers.GiftTransactionsPageableModel
import com.syrino.android.features.hashtags.models.HashtabModel
import com.syrino.android.features.hashtags.service.HashtagsServiceImpl
import com.syrino.android.features.hashtags.usecases.GetHighlightedHashtagsUseCaseImpl
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComponentFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalSignUpFragmentModel
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.profile.models.*
import com.syrino.android.features.profile.screens.*
import com.syrino.android.features.reactions.screens.EmojiPickerDialog
import com.syrino.android.stubs.ApiServer
import com.syrino.android.ui.components.*
import com.syrino.android.ui.components.text.*
import com.syrino.android.ui.dialogs.compose.*
import com.syrino.android.ui.fragments.BaseAboutFragment
import com.syrino.android.utils.sendNavigationCommand
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import okio.Buffer
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.*
import org.robolectric.*

class SwitchRunnableTest : AppTest.Started() {
    private val scope = MainScope()
    // Some calls skip this helper and invoke SwitchRunnable directly, because they must check
    // state before the looper runs, as in the loading check after case 3.
    private fun run(a: Any?, b: Any?, id: Int) = SwitchRunnable(a, b, id)().also { idle() }
    private fun current() = FragmentNavigator.currentFragmentNonDialog

    @Test
    fun theSpaceScreenShowsItsPromoCardHeaderAndTabs() {
        NavigateToSpace(20, null, null, OwnableSpaceFeature.EVENTS).sendNavigationCommand()
        // "?:" binds tighter than ">", so this reads (childCount or 0) > 3. It is used as the sign
        // that the body has been built, not just that the fragment is shown.
        await("space") { (current() as? FlexSpaceFragment)?.body?.childCount ?: 0 > 3 }
        val space = current() as FlexSpaceFragment
        val card = { composeTexts(space.body.getChildAt(1)) }
        assertEquals(listOf("Join Woodworking 101"), card())
        // Clicking child 6 is expected to change the card from the join text to the post text and
        // later to hide that child.
        space.body.getChildAt(6).performClick()
        await("joined") { card() == listOf("Post in Woodworking 101") }
        // refresh is expected to replace the current user object, so a change of identity marks
        // the reload as done. After that, the new user must be a member of space 20.
        val joiner = User.current().also { it.refresh() }
        await("reload") { User.current() !== joiner }
        assertEquals(listOf(false, true), listOf(space.body.getChildAt(6).isShown, User.current().isFlexSpaceMember(20)))
        assertEquals("Events", (space.adapter.getChildAt(0) as TextView).text)
        // The events tab is already shown at scroll 40, so case 9 with EVENTS is expected to reset
        // the scroll to 0. Case 9 with FEED then selects tab 0.
        space.adapter.scrollTo(0, 40)
        run(space, OwnableSpaceFeature.EVENTS, 9)
        assertEquals(0, space.adapter.scrollY)
        run(space, OwnableSpaceFeature.FEED, 9)
        assertEquals(0, space.tabLayoutComponent.model.selectedTabIndex)
        // Case 10 adds the live space's name to the header in the form "space · Live now: name".
        run(space, LiveSpace(name = "Friday jam"), 10)
        assertEquals("Woodworking 101 · Live now: Friday jam", (space.spaceHeader.view as TextView).text)
        // Case 0 binds the promo state to a scope for space 20. The card is then set to loading,
        // and case 1 with that card must leave the post text showing again.
        SwitchRunnable(space.promoState, MNSpaceScope(User.current(), OwnableSpace(20, "Woodworking 101", isExplorable = true)), 0)()
        setPromoCardLoading(space.promoState, space.promoState.value!!.data, true)
        idle()
        SwitchRunnable(space.promoState, space.promoState.value!!, 1)()
        idle()
        assertEquals(listOf("Post in Woodworking 101"), card())
    }

    @Test
    fun clicksReachTheirHandlersAndTheLoadingFlagWaitsForItsValue() {
        val seen = mutableListOf<Any?>()
        val items = listOf(android.view.View(activity), BadgeListItemModel("Mentor"), QuickCreateItemType.POLL, BottomNavigationTab(MainTabs.HOME))
        // Each item is paired with the case that passes it to the consumer. Case 17 passes the
        // chat sender's id instead, so seen ends with 7L.
        items.zip(listOf(2, 6, 28, 29)).forEach { (item, id) -> run({ it: Any? -> seen += it }, item, id) }
        run({ it: Any? -> seen += it }, ChatMessageData(user = Person(7)), 17)
        assertEquals(items + 7L, seen)
        val loading = mutableStateOf(false)
        val value = mutableStateOf<String?>(null)
        // Case 3 sets the loading flag at once. The flag is cleared only after the value state
        // turns non-null and the snapshot write is applied; sendApplyNotifications is needed
        // because writes made outside composition are not observed until then.
        SwitchRunnable(loading, value, 3)()
        assertTrue(loading.value)
        value.value = "loaded"
        Snapshot.sendApplyNotifications()
        await("loaded") { !loading.value }
    }

    @Test
    fun profileStatesOpenAndUpdateTheProfileAndItsEditor() {
        NavigateToProfile().sendNavigationCommand()
        await("profile") { (current() as? ProfileFragment)?.model?.person?.id == 1L }
        val profile = current() as ProfileFragment
        // Case 4 puts a person into the profile model, and body child 11 is then expected to show
        // that person's introduction.
        run(profile.model, Person(1, introduction = "I carve spoons."), 4)
        assertTrue("I carve spoons." in composeTexts(profile.body.getChildAt(11)))
        val model = ProfileEditFragment.create().also(FragmentNavigator::showFragment).model
        // Case 7 stores a successful suggestion result in the model and shows its question in the
        // body.
        run(model, SimpleResult.Success(AboutMeQuestions(listOf("What do you make?"))), 7)
        assertNotNull(model.aboutMeSuggestionResult)
        assertEquals(listOf("What do you make?"), bodyTexts())
        val target = ScrollTargetState(ProfileEditScrollTarget.LocationPicker) {}
        // assertSame shows that case 8 puts the very same target object into the success state.
        SwitchRunnable(mutableStateOf(target), model, 8)()
        val state = model.userState as UserState.Success
        assertSame(target, state.scrollTarget)
        var taken = false
        // Case 22 with the scope: a Success state runs its callback, Loading is passed through,
        // and the state's own generated value then fills the introduction with the suggested
        // question.
        run(GeneratedAboutMeState.Success { taken = true }, scope, 22)
        run(GeneratedAboutMeState.Loading, scope, 22)
        run(state.generatedAboutMe, scope, 22)
        await("intro") { state.textFields.introduction.text.startsWith("What do you make?") && taken }
        // Cases 25, 23 and 24 navigate in turn to member 2's profile, to the user's own profile
        // (id 1) and to a space.
        run(scope, PersonState(Person(2)), 25)
        await("member") { (current() as? ProfileFragment)?.personId == 2L }
        run(scope, state, 23)
        await("own profile") { (current() as? ProfileFragment)?.personId == 1L }
        run(scope, FlexSpaceMicroWithRoleData(20), 24)
        await("space") { current() is FlexSpaceFragment }
    }

    @Test
    fun pickersDialogsAndListsDoTheirWork() {
        // The dropdown adapter is expected to keep its items in order, so index 1 is "Ash".
        val dropdown = DropdownComponent(DropdownModel(listOf("Oak", "Ash"))).createView(FrameLayout(activity)) as Spinner
        assertEquals("Ash", dropdown.adapter.getItem(1))
        val open = mutableStateOf(true)
        val dialog = SmallDialog.show {}
        // Case 11 is expected to set the open flag to false and remove the dialog.
        SwitchRunnable(open, SmallDialogScope(dialog), 11)()
        idle()
        assertFalse(open.value || dialog.isAdded)
        val sending = mutableStateOf(false)
        val gifts = GiftTransactionsPageableModel()
        // Case 12 marks sending at once, loads the gifts, then clears the flag; the stub returns
        // two transactions.
        SwitchRunnable(sending, gifts, 12)()
        assertTrue(sending.value)
        await("gifts") { !sending.value }
        assertEquals(2, gifts.transactions.size)
        // Case 16 opens the emoji picker for message 9. Picking an emoji must make the stub record
        // a reaction with that message id and emoji.
        run(Conversation(3), ChatMessageData(9), 16)
        FragmentNavigator.findFragment(EmojiPickerDialog::class.java)!!.picker.model.onEmojiSelected("👍")
        await("reaction") { ApiServer.items("reactions").any { it["message_id"].asLong == 9L && it["emoji"].asString == "👍" } }
        val tags = HashtabModel(OwnableSpace(20), GetHighlightedHashtagsUseCaseImpl(HashtagsServiceImpl())).highlightedHashtags
        await("hashtags") { tags.hashtags == listOf("joinery") }
    }

    @Test
    fun onboardingAndSignInGoOn() {
        var token: String? = null
        // Case 14 passes the token from the user data to the sign-in callback.
        run(SignInContext { t, _ -> token = t }, UserData("t1"), 14)
        assertEquals("t1", token)
        val onboarding = BaseExternalOnboardingComponentFragmentModel()
        // Case 13 runs with three states. "pending" shows nothing checked here, "rejected" shows
        // the decline dialog, and "approved" moves on to the profile step.
        run(InviteRequestUpdateData("pending"), onboarding, 13)
        run(InviteRequestUpdateData("rejected"), onboarding, 13)
        assertEquals("Your request to join was declined.", dialogMessage())
        run(InviteRequestUpdateData("approved"), onboarding, 13)
        assertEquals("Complete your profile", title())
        val signUp = ExternalSignUpFragmentModel(activity)
        // Case 15 re-checks the input each time. The first text leaves the button disabled, and
        // the second makes it idle and is kept as the entered text.
        listOf("ann", "ann@syrino.test").map { signUp.inputField.inputText = MNString.fromString(it); run(signUp, activity, 15); signUp.signUpButton.state }
            .let { assertEquals(listOf(DISABLED, IDLE), it) }
        assertEquals("ann@syrino.test", signUp.enteredText)
    }

    @Test
    fun feedLinksAndJoiningFinishTheirWork() {
        val feed = MemberFeedFragment.create().also(FragmentNavigator::showFragment)
        feed.feedComponent.model.emptyStateComponent = TextComponent(TextModel(MNString.fromString("No posts")))
        var refreshed = false
        // Case 19 runs the refresh action and puts the empty-state component into the feed view as
        // its first child.
        run(feed, MNAction { refreshed = true }, 19)
        assertTrue(refreshed && ((feed.feedComponent.view as FrameLayout).getChildAt(0) as TextView).text == "No posts")
        val links = PersonalLinksEditFragment.create().also(FragmentNavigator::showFragment)
        // Every link field is filled with invalid text, so the save click is expected to show the
        // validation toast.
        links.listCreator.iterateOnItems { (it as EditText).setText("not a link") }
        ((links.requireView() as android.view.ViewGroup).getChildAt(1) as android.view.ViewGroup).getChildAt(0).performClick()
        assertEquals("Enter a valid website address", toast())
        val about = BaseAboutFragment.create(FlexSpace(20, "Woodworking 101")).also(FragmentNavigator::showFragment)
        // Clicking child 1 of the about screen is expected to join space 20, which the stub
        // records as its only member entry.
        about.body.getChildAt(1).performClick()
        await("joined") { toast() == "You joined the space" }
        assertEquals(20L, ApiServer.items("members").single()["space_id"].asLong)
        // The network feature flag and limited membership are set first. Case 26 then ends with a
        // dialog naming the network and the button no longer busy.
        Network.selected = Network(10, "Makers Circle", featureFlags = listOf("privacy_breakdown"))
        User.signedIn = User(1, isLimitedMember = true)
        run(about, about.joinButton.apply { markBusy() }, 26)
        assertFalse(about.joinButton.isBusy)
        assertTrue("Makers Circle" in composeTexts(FragmentNavigator.findFragment(SmallDialog::class.java)!!.requireView()))
    }

    @Test
    fun aGifDecodesWithItsShortFrameDelaysRaised() {
        val gif = "47494638396101000100800000000000ffffff21f90400000000002c00000000010001000002024401003b"
        // The hex text is turned into bytes in an okio Buffer and given to coil's
        // ImageDecoderDecoder as its source.
        val decoder = ImageDecoderDecoder(ImageSource(Buffer().write(okio.ByteString.Companion.run { gif.decodeHex() }), activity), Options(activity), true)
        // The sampled flag starts true, so clearing it can only come from case 27.
        val sampled = Ref.BooleanRef().apply { element = true }
        // Case 27 is expected to return a Drawable and set the sampled flag to false.
        assertNotNull(run(decoder, sampled, 27) as android.graphics.drawable.Drawable)
        assertFalse(sampled.element)
    }
}
