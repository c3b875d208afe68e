/*
 * Exercises CaseDispatchFunction, which chooses its behaviour from an integer case applied to the
 * object it wraps. For view components, the cases return the ViewBinding whose root is the view
 * that createView built. For quiz fragments, they read arguments and fall back to defaults when
 * there are none. For a bug reporter, they return the full-screen dialog hosting it. Other cases
 * show a points toast that leads to the profile, step back out of onboarding, or confirm gift
 * dialogs.
 */
package app.ixdetro

import android.app.AlertDialog
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.syrino.android.*
import com.syrino.android.app.component.floatingactionbutton.*
import com.syrino.android.app.component.searchbar.*
import com.syrino.android.app.component.spinner.*
import com.syrino.android.app.component.viewpager.*
import com.syrino.android.data.models.Person
import com.syrino.android.features.camera.components.*
import com.syrino.android.features.debug.bugreporter.screens.*
import com.syrino.android.features.detail.comments.components.*
import com.syrino.android.features.feed.cards.post.course.*
import com.syrino.android.features.gamification.data.*
import com.syrino.android.features.gamification.screens.*
import com.syrino.android.features.onboarding.external.component.*
import com.syrino.android.features.onboarding.external.models.*
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.features.quiz.screens.*
import com.syrino.android.features.reactions.components.*
import com.syrino.android.features.settings.fragments.SettingsChatFragment
import com.syrino.android.ui.components.subcomponent.title.*
import com.syrino.android.ui.components.text.*
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.*

class CaseDispatchFunctionTest : AppTest.Started() {
    // Clicks the positive button of the newest dialog; a ClassCastException follows if that dialog
    // is not an AlertDialog.
    private fun pressOk() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    // Case numbers are paired with components by position. The ranges skip 2, 3, 12 and 24, so 0
    // pairs with the camera control, 4 with the avatar gutter item and 26 with the view pager.
    // Both lists hold 23 entries, so zip drops nothing.
    @Test
    fun bindsEachComponentsView() = ((0..1) + (4..11) + (13..23) + (25..26)).zip(listOf(CameraControlComponent(), CameraPreviewComponent(),
        AvatarGutterItem(), BadgeGutterItem(), ButtonGutterItem(), IconGutterItem(), PersonGutterItem(), RichGutterItem(), TextGutterItem(), ToggleGutterItem(ToggleGutterItem.Model()),
        TextComponent(TextModel()), FloatingActionButtonComponent(), ExternalOnboardingFooterComponent(), ExternalOnboardingHeaderComponent(),
        ExternalSignedInAsComponent(), ExternalSocialSignInButtonComponent(), SearchBarComponent(), ReactionsBarComponentWrapper(), SpinnerComponent(),
        CommentPagerComponent(), CommentReplyComponent(), TabLayoutComponent(), ViewPagerComponent())).forEach { (case, component) ->
        val view = component.createView(FrameLayout(activity))
        // The view has to exist before the call, and the case must return a binding for that same
        // view rather than inflate a new one.
        assertSame(view, (CaseDispatchFunction(component, case)() as ViewBinding).root)
    }

    @Test
    fun readsTheQuizArgumentsAndTheHostDialog() {
        val card = CourseItemCard("Joints", listOf("Which glue?"))
        // Case 2 returns the card stored under quiz_questions as the same object.
        assertSame(card, CaseDispatchFunction(QuizFragment().apply { arguments = bundleOf("quiz_questions" to card) }, 2)())
        // Without arguments, case 2 still returns a CourseItemCard, with an empty question list.
        assertEquals(emptyList<String>(), (CaseDispatchFunction(QuizFragment(), 2)() as CourseItemCard).questions)
        // Case 3 reads position from the arguments, so a bundle holding 3 gives 3 and null
        // arguments give 0.
        assertEquals(listOf(3, 0), listOf(bundleOf("position" to 3), null).map { CaseDispatchFunction(QuizQuestionFragment().apply { arguments = it }, 3)() })
        val host = FullScreenContainerDialog().also { it.show() }
        // The reporter is committed into the dialog's container through the dialog's child
        // fragment manager, which makes that dialog its host for case 12.
        val reporter = BugReporterFragment().also { host.childFragmentManager.beginTransaction().add(R.id.dialog_container, it).commitNow() }
        assertSame(host, CaseDispatchFunction(reporter, 12)())
        // A reporter with no hosting dialog yields null.
        assertNull(CaseDispatchFunction(BugReporterFragment(), 12)())
    }

    @Test
    fun pointsToastLeadsBackToTheProfileAndOnboardingGoesBack() {
        ProfileFragment.create(1).show()
        // The chat settings screen sits on top of a profile, so the profile title after the toast
        // click shows where the click led.
        SettingsChatFragment().show()
        CaseDispatchFunction(GamificationSummaryUpdatedData("You earned 5 points"), 24)()
        assertEquals("You earned 5 points", toast())
        ShadowToast.getLatestToast().view!!.performClick()
        assertEquals("Profile", title())
        // Completion is started first, and after case 29 the profile is the screen on top again.
        ExternalOnboarding.navigator.beginCompletion()
        CaseDispatchFunction(BaseExternalOnboardingComposeFragmentModel(), 29)()
        assertEquals("Profile", title())
    }

    @Test
    fun thanksTheGiftsSenderInAChatAndSendsAGift() {
        GiftTransactionDialog(GiftTransactionDialog.Transaction(Person(2, "Ben Ortiz"), 5)).show()
        pressOk()
        // Confirming a received gift opens a chat with its sender, which loads asynchronously, so
        // the test waits for the sender's name as the title.
        await("chat") { title() == "Ben Ortiz" }
        var sent = false
        val gift = SendGiftDialog { sent = true }.also { it.show() }
        pressOk()
        // idle lets the dismissal finish before isAdded is checked.
        idle()
        assertTrue(sent && !gift.isAdded)
    }
}
