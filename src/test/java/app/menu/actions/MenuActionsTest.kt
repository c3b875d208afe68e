/*
 * Runs the menu actions, dispatch functions and callback factories against a started app backed by
 * ApiServer. For each selector number it checks the screen, dialog, toast, web page path or stored
 * server record that results. Actions go through run, which lets the main looper settle so
 * fragments and Compose dialogs exist before the assertions read them. Callback results collect in
 * got, where a MoreMenuResult is reduced to its menu action, and plain actions count their runs in
 * ran. The back helper tells whether a step navigated away from a fresh blank screen.
 */
package app.menu.actions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.*
import androidx.core.os.bundleOf
import androidx.lifecycle.*
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.mfa.compose.*
import com.syrino.android.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.models.spaces.api.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.*
import com.syrino.android.data.models.*
import com.syrino.android.features.badges.dialogs.BadgeDetailPopup
import com.syrino.android.features.badges.screens.BadgeListFragment
import com.syrino.android.features.notifications.screens.NotificationFragment
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.quiz.viewmodel.QuizViewModel
import com.syrino.android.ui.screens.BlankFragment
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.content.shared.data.DraftComment
import com.syrino.android.features.drawer.pages.NavigationDrawerFragment
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment
import com.syrino.android.features.events.screens.EventsFragment
import com.syrino.android.features.feed.models.*
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy.*
import com.syrino.android.features.profile.models.preview.ProfilePreviewDialogModel
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.features.settings.fragments.*
import com.syrino.android.features.webui.screens.WebFragment
import com.syrino.android.models.utils.MoreMenuResult
import com.syrino.android.stubs.ApiServer
import com.syrino.android.ui.dialogs.*
import com.syrino.android.ui.dialogs.compose.SmallDialog
import com.syrino.android.ui.fragments.MBFragment
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class MenuActionsTest : AppTest.Started() {
    private val got = mutableListOf<Any?>()
    /**
     * Reducing a MoreMenuResult to its menu action lets the post menu checks compare plain
     * numbers; any other value is stored as it arrives.
     */
    private val callback = object : MNConsumer<Any?>, java.io.Serializable { override fun acceptThrows(arg: Any?) { got += (arg as? MoreMenuResult)?.menuAction ?: arg } }
    private var ran = 0
    private val action = object : MNAction, java.io.Serializable { override fun runThrows() { ran++ } }
    private val ben = Person(2, "Ben Ortiz")
    private val post = PostData(301, "Welcome")

    private fun eq(a: Any?, b: Any?) = assertEquals(a, b)
    /**
     * idle after run lets posted fragment transactions and dialogs appear before the test reads
     * them.
     */
    private fun run(a: MNAction) = a.run().also { idle() }
    private fun member(n: Int) = run(MemberMenuAction(ben, n))
    /**
     * The non-null assertion throws when no SmallDialog is showing, so texts and click fail at
     * once if an action opened none.
     */
    private fun dialog() = FragmentNavigator.findFragment(SmallDialog::class.java)!!
    private fun texts() = composeTexts(dialog().requireView())
    private fun click(text: String) = composeClick(dialog().requireView(), text)
    /**
     * Reads one field from every record ApiServer holds in a collection, as strings, with null
     * where a record lacks the key.
     */
    private fun stored(c: String, key: String) = ApiServer.items(c).map { it[key]?.toString() }
    private fun screen() = FragmentNavigator.currentFragmentNonDialog
    /**
     * This shadows the package-level await so the calls in this class pass only a condition to
     * TestApp.await.
     */
    private fun await(c: () -> Boolean) = TestApp.await(condition = c)
    /**
     * Shows a blank MBFragment, runs go with the looper settled before and after, and passes only
     * if the current screen is no longer that fragment.
     */
    private fun back(go: () -> Unit) = show(MBFragment()).let { idle(); go(); idle(); assertNotSame(it, screen()) }
    /**
     * Keeps the text after the first 0/ and before the query. For example,
     * networks/10/events/301/edit/all?x gives events/301/edit/all.
     */
    private fun page() = (screen() as WebFragment).payload.targetUrl.substringAfter("0/").substringBefore('?')

    @Test fun mutesAndOpensAMember() {
        // Waits for the log line reporting that the current user was refreshed before any member
        // action runs.
        await { ShadowLog.getLogs().any { it.msg == "Successfully refreshed current user." } }
        member(0)
        // Member action 0 asks whether to mute, and the question is the dialog's second text.
        eq("Hide posts of Ben Ortiz?", texts()[1])
        click("Mute member")
        await { toast() == "Muted Ben Ortiz" }
        member(0)
        // After muting, the same action shows the muted state as its first text instead.
        eq("Ben Ortiz is muted", texts()[0])
        member(5)
        eq("Ben Ortiz", title())
        // Action 5 opens a screen titled with the member's name, 3 opens the profile and 4 opens a
        // pair conversation that loads asynchronously.
        member(3)
        assertTrue(screen() is ProfileFragment)
        member(4)
        await { screen() is PairConversationDetailFragment }
    }

    @Test fun personDialogs() {
        // Reporting from this argument order stores 20 as the target id, while the order below
        // stores the person's id 2.
        run(PersonDialogAction(ben, callback, 20L)); click("Report")
        run(PersonDialogAction(ben, 10L, callback))
        eq("Cancel", texts().last())
        click("Report")
        run(PersonDialogAction(ben, 20L, callback)); click("Make leader")
        // Make leader passes the person itself to the callback.
        await { got == listOf(ben) }
        eq(listOf("20", "2"), stored("reports", "target_id"))
    }

    @Test fun postMenusAndComments() {
        val card = PostCard(post)
        run(MoreMenuDraftAction(activity, card, 0, callback, 0)); click("Edit")
        run(PostCommentMenuAction(card, 0, callback)); dialog().dismissNow()
        run(PostCommentMenuAction(card, 0, callback)); click("Report")
        run(PostCommentMenuAction(1, callback, card))
        // Four runs leave three results, so one of the steps passes nothing to the callback.
        eq(listOf(6, 8, 2), got)
        // With 0, callback and card in this order, the action opens the post detail in reply mode.
        run(PostCommentMenuAction(0, callback, card))
        val detail = screen() as PostDetailFragment
        assertTrue("Replying to the post" in bodyTexts())
        await { detail.adapter.comments.size == 1 }
        // Selector 1 on a draft comment posts it and then runs the action, and the posted text
        // becomes the last comment.
        run(MoreMenuDraftAction(detail, DraftComment("Nice"), 0, action, 1))
        await { ran == 1 }
        eq("Nice", detail.adapter.comments.last().text)
    }

    @Test fun editsOrMutesPosts() {
        run(PostEditOrMuteAction(EventCard(post), true, callback)); click("All events")
        val pages = mutableListOf(page())
        // Each edit opens a web page whose path is collected; the first path comes from choosing
        // All events.
        listOf(EventCard(post), ArticleCard(post), PostCard(post)).forEach { run(PostEditOrMuteAction(it, false, callback)); pages += page() }
        run(PostEditOrMuteAction(false, EventCard(post), callback))
        eq("Unmuted this event", toast())
        run(PostEditOrMuteAction(true, EventCard(post), callback))
        // With the Boolean first, the action toasts the new mute state, and by this point got
        // holds 0 and 4.
        eq(listOf("Muted this event", listOf(0, 4)), listOf(toast(), got))
        // Five paths collapse to three, so the plain post card opens one of the pages already
        // seen.
        eq(listOf("events/301/edit/all", "events/301/edit", "articles/301/edit"), pages.distinct())
        // The mute is also saved on the server's first user record.
        await { stored("users", "has_muted")[0] == "true" }
    }

    @Test fun joinsAndShowsSpaces() {
        run(FlexSpaceJoinAction("Space", 20, action, 0))
        // Joining with type Space leaves no loading dialog open.
        eq(null, LoadingDialog.current())
        run(FlexSpaceJoinAction("FlexSpace", 20, action, 0))
        await { ran == 1 }
        User.current().data.blacklistedPostsMap[20] = true
        run(FlexSpaceJoinAction(User.current(), 20, action, 1))
        // Joining through the user clears the blacklisted posts map, which here held the space id.
        eq(listOf(2, emptyMap<Long, Boolean>()), listOf(ran, User.current().data.blacklistedPostsMap))
        // Opens the about dialog for space 20, and the lambda passed in brings ran to 3.
        ShowSpaceAboutAction(false, 20, { ran++ }, callback).invoke()
        await { ran == 3 }
        eq("Woodworking 101", texts()[0])
        dialog().dismissNow()
        // The drawer's second child opens a dialog that shows the current network's name and
        // description.
        show(NavigationDrawerFragment()).body.getChildAt(1).performClick()
        await { runCatching { texts() }.getOrNull() == listOf("Makers Circle", "Makers share their projects") }
        dialog().dismissNow()
        show(FlexSpaceFragment.create(10, null))
        await { title() == "Makers Circle" }
        val space = OwnableSpace(20, "Woodworking 101")
        run(SpaceAction(1, space))
        // Space action 1 starts a live activity, 2 opens the settings web page and 0 shows a small
        // dialog.
        assertTrue("Live" in shadowOf(activity).nextStartedActivity.component!!.className)
        run(SpaceAction(2, space))
        eq("settings", page())
        run(SpaceAction(0, space))
        await { FragmentNavigator.findFragment(SmallDialog::class.java) != null }
    }

    @Test fun dispatchFunctions() {
        // Functions 8, 20 and 21 each leave the blank screen.
        listOf(8, 20, 21).forEach { back { DispatchFunction0(it)() } }
        val closed = listOf(9, 11, 10).map { n -> FullScreenContainerDialog().also { it.show(); idle(); DispatchFunction0(n)() } }
        // Cases 9 and 11 close their dialogs with mfa_success true, case 10 leaves returnIntent
        // unset, and no full-screen dialog is left showing.
        eq(listOf(true, true, null, false), closed.map { it.returnIntent?.getBooleanExtra("Key::mfa_success", false) } + FullScreenContainerDialog.isShowing())
        (DispatchFunction0(13)() as androidx.lifecycle.ViewModelProvider.Factory).create(ProfilePreviewDialogModel::class.java)
        // The badge id in the arguments decides which badge the popup loads.
        val badge = BadgeDetailPopup().apply { arguments = androidx.core.os.bundleOf("badge_id" to 90L); show() }
        await { (badge.view as? android.widget.TextView)?.text == "Mentor" }
    }

    @Test fun navigationMenuSteps() {
        fun step(n: Int) = run(NavigationMenuAction(n))
        val n = SettingsNotificationsFragment::class
        // Steps 0, 1 and 3 open notification settings, 4 opens the events screen and 28 opens chat
        // settings.
        listOf(0 to n, 1 to n, 3 to n, 4 to EventsFragment::class, 28 to SettingsChatFragment::class).forEach { step(it.first); assertTrue(it.second.isInstance(screen())) }
        // Steps 10, 12, 13 and 29 leave the blank screen; step 13 runs with a loading dialog open.
        listOf(10, 12, 13, 29).forEach { back { if (it == 13) LoadingDialog.showDark(); step(it) } }
        LoadingDialog.showDark()
        step(15)
        // Step 15 closes the loading dialog.
        assertNull(LoadingDialog.current())
        step(2)
        // Step 2 opens the system's notification settings for the app.
        eq(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // Each onboarding step sets its own strategy, which is read back in the order 17, 19, 20,
        // 18.
        val strategies = listOf(17, 19, 20, 18).map { step(it); ExternalOnboarding.navigator.strategyType }
        eq(listOf(PLAN_MODIFICATION, ACCOUNT_MANAGEMENT, EXTERNAL_GATES, PAID_SIGN_UP), strategies)
        member(3)
        show(MBFragment())
        // With a profile below the blank screen, step 16 ends on a ProfileFragment.
        step(16)
        assertTrue(screen() is ProfileFragment)
    }

    @Suppress("UNCHECKED_CAST")
    @Test fun mfaScreens() {
        val body = show(MBFragment()).also { idle() }.body
        // Each lambda's content is set in its own ComposeView inside the blank screen and read as
        // texts; the three lists are then joined in order.
        val shown = listOf(SetupIntroductionLambda.INSTANCE, SetupRequiredLambda.INSTANCE, TokenPromptLambda.INSTANCE).map { f ->
            ComposeView(activity).also { body.addView(it); it.setContent(f as @Composable () -> Unit); idle() }.let(TestApp::composeTexts)
        }
        eq(listOf("Back", "Set up two-factor sign-in", "Sign in with a code from an app too.", "Set up", "Learn more", "Two-factor sign-in is required.", "Sign out", "Back", "Enter the code from your authenticator app", "Submit", "Learn more"), shown.flatten())
    }

    @Test fun callbackFactory() {
        fun f(n: Int) = CallbackFactory(n)()
        // Factories 4 and 13 leave the blank screen.
        listOf(4, 13).forEach { back { f(it) } }
        FullScreenContainerDialog().show(); idle(); f(16)
        // Factory 16 closes the full-screen dialog, 17 returns a test tag modifier and 20 returns
        // a BlankFragment.
        eq(listOf(false, Modifier.testTag("Compose Recycler List"), true), listOf(FullScreenContainerDialog.isShowing(), f(17), f(20) is BlankFragment))
        f(24)
        // Factory 24 opens notification settings.
        assertTrue(screen() is SettingsNotificationsFragment)
        show(BadgeListFragment().apply { arguments = bundleOf("person_id" to 1L) })
        // These screens load their content from the server, so each check waits for its text.
        await { title() == "Ann Lee" && bodyTexts() == listOf("Mentor") }
        show(NotificationFragment())
        await { "Ben Ortiz liked your post" in bodyTexts() }
        val quiz = show(QuizFragment.create(CourseContentTinyData(60))).also { idle() }
        quiz.buttonComponent.view!!.performClick()
        await { "Who may use the laser cutter?" in bodyTexts() }
        val args = MutableCreationExtras().apply { set(DEFAULT_ARGS_KEY, bundleOf("quiz_id" to 60L)) }
        // Factory 22 builds a QuizViewModel that takes quiz_id from the default arguments in the
        // creation extras.
        eq(60L, (f(22) as ViewModelProvider.Factory).create(QuizViewModel::class.java, args).quizId)
    }
}
