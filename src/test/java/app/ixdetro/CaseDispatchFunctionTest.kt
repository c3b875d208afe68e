package app.ixdetro

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.syrino.android.R
import com.syrino.android.TestApp
import com.syrino.android.app.component.floatingactionbutton.FloatingActionButtonComponent
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.component.spinner.SpinnerComponent
import com.syrino.android.app.component.viewpager.*
import com.syrino.android.data.models.Person
import com.syrino.android.features.camera.components.*
import com.syrino.android.features.debug.bugreporter.screens.BugReporterFragment
import com.syrino.android.features.detail.comments.components.*
import com.syrino.android.features.feed.cards.post.course.CourseItemCard
import com.syrino.android.features.gamification.data.GamificationSummaryUpdatedData
import com.syrino.android.features.gamification.screens.*
import com.syrino.android.features.onboarding.external.component.*
import com.syrino.android.features.onboarding.external.models.*
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.features.quiz.screens.*
import com.syrino.android.features.reactions.components.ReactionsBarComponentWrapper
import com.syrino.android.features.settings.fragments.SettingsChatFragment
import com.syrino.android.stubs.ApiServer
import com.syrino.android.ui.components.subcomponent.title.*
import com.syrino.android.ui.components.text.*
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CaseDispatchFunctionTest {
    private val activity by lazy { TestApp.start() }

    @Test
    fun bindsEachComponentsView() = mapOf(0 to CameraControlComponent(), 1 to CameraPreviewComponent(), 4 to AvatarGutterItem(), 5 to BadgeGutterItem(),
        6 to ButtonGutterItem(), 7 to IconGutterItem(), 8 to PersonGutterItem(), 9 to RichGutterItem(), 10 to TextGutterItem(), 11 to ToggleGutterItem(),
        13 to TextComponent(TextModel()), 14 to FloatingActionButtonComponent(), 15 to ExternalOnboardingFooterComponent(), 16 to ExternalOnboardingHeaderComponent(),
        17 to ExternalSignedInAsComponent(), 18 to ExternalSocialSignInButtonComponent(), 19 to SearchBarComponent(), 20 to ReactionsBarComponentWrapper(),
        21 to SpinnerComponent(), 22 to CommentPagerComponent(), 23 to CommentReplyComponent(), 25 to TabLayoutComponent(), 26 to ViewPagerComponent(),
    ).forEach { (case, component) ->
        val view = component.createView(FrameLayout(activity))
        assertSame(view, (CaseDispatchFunction(component, case)() as ViewBinding).root)
    }

    @Test
    fun readsTheQuizArgumentsAndTheHostDialog() {
        activity
        val card = CourseItemCard("Joints", listOf("Which glue?"))
        assertSame(card, CaseDispatchFunction(QuizFragment().apply { arguments = bundleOf("quiz_questions" to card) }, 2)())
        assertEquals(emptyList<String>(), (CaseDispatchFunction(QuizFragment(), 2)() as CourseItemCard).questions)
        assertEquals(3, CaseDispatchFunction(QuizQuestionFragment().apply { arguments = bundleOf("position" to 3) }, 3)())
        assertEquals(0, CaseDispatchFunction(QuizQuestionFragment(), 3)())
        val host = FullScreenContainerDialog().also { it.show() }
        val reporter = BugReporterFragment().also { host.childFragmentManager.beginTransaction().add(R.id.dialog_container, it).commitNow() }
        assertSame(host, CaseDispatchFunction(reporter, 12)())
        assertNull(CaseDispatchFunction(BugReporterFragment(), 12)())
    }

    @Test
    fun pointsToastLeadsBackToTheProfile() {
        activity
        ProfileFragment.create(1).show()
        SettingsChatFragment().show()
        CaseDispatchFunction(GamificationSummaryUpdatedData("You earned 5 points"), 24)()
        assertEquals("You earned 5 points", TestApp.toast())
        ShadowToast.getLatestToast().view!!.performClick()
        assertEquals("Profile", TestApp.title())
    }

    private fun pressOk() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun thanksTheGiftsSenderInAChatAndSendsAGift() {
        activity
        repeat(2) {
            GiftTransactionDialog(GiftTransactionDialog.Transaction(Person(2, "Ben Ortiz"), 5)).show()
            pressOk()
            TestApp.await("chat") { TestApp.title() == "Ben Ortiz" }
        }
        assertEquals(1, ApiServer.items("conversations").count { it["member_id"]?.asLong == 2L })
        var sent = false
        val gift = SendGiftDialog { sent = true }.also { it.show() }
        pressOk()
        TestApp.idle()
        assertTrue(sent && !gift.isAdded)
    }

    @Test
    fun onboardingGoesBackAStep() {
        activity
        ExternalOnboarding.navigator.beginCompletion()
        ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.PLAN_MODIFICATION)
        CaseDispatchFunction(BaseExternalOnboardingComposeFragmentModel(), 29)()
        assertEquals("Complete your profile", TestApp.title())
    }
}
