/*
 * Each test builds an OnboardingDispatch from two arguments and an integer case, then invokes it
 * at once. Case 0 refreshes the membership status screen, which either moves on to the gates
 * screen or shows an error. Case 1 runs a web fragment's pending action and otherwise falls back.
 * Case 2 handles a link, and case 3 counts uploads down. The payment info, the API base URL and
 * the pending action are shared with the app, so the order of steps inside each test matters.
 */
package app.onboarding.membership

import android.content.Intent
import app.actions.AssetUploadCallback
import com.syrino.android.*
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.finance.*
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.*
import com.syrino.android.features.webui.screens.WebFragment
import java.util.concurrent.atomic.AtomicInteger
import org.junit.*
import org.junit.Assert.*
import org.robolectric.Shadows.shadowOf

class OnboardingDispatchTest : AppTest.Started() {
    @Test
    fun aRefreshedStatusGoesOnToTheGatesOrShowsTheError() {
        // The bundle (id 40) and plan (401) are put in place before the screen is shown, so the
        // case 0 refresh has them.
        InternalOnboarding.paymentInfo.setBundlePlanAndInviteToken(BundleData().apply { id = 40 }, Plan(401))
        val screen = InternalMembershipStatusFragment().apply { show() }
        OnboardingDispatch(screen, screen.model, 0)()
        await("gates") { FragmentNavigator.currentFragmentNonDialog !== screen }
        assertEquals(1, InternalOnboarding.requestAccess.questions.size)
        // With the API pointed at a local port that nothing listens on, the second refresh fails
        // and the same case takes its error branch.
        AppConfig.apiBaseUrl = "http://127.0.0.1:1"
        OnboardingDispatch(screen, screen.model, 0)()
        await("error") { dialogMessage() != null }
    }

    @Test
    fun aPendingWebActionRunsOnceInPlaceOfTheFallbackAndLinksOpen() {
        val web = WebFragment()
        var ran = ""
        web.pendingAction = MNAction { ran += "pending " }
        // The first dispatch uses up the pending action. The second finds none and runs the
        // fallback, which gives "pending fallback" rather than the pending text twice.
        repeat(2) { OnboardingDispatch(web, MNAction { ran += "fallback" }, 1)() }
        assertEquals("pending fallback", ran)
        OnboardingDispatch("https://example.com/a", web, 2)()
        assertTrue(web.linkHandled)
        // The launched intent carries the link wrapped inside EXTRA_INTENT, so the URL is read
        // from that inner intent's data.
        assertEquals("https://example.com/a", shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
    }

    @Test
    fun theLastUploadFiresTheCallback() {
        val pending = AtomicInteger(2)
        var fired = 0
        // Against a counter that starts at 2, the test expects two of the three calls to fire the
        // callback.
        repeat(3) { OnboardingDispatch(pending, AssetUploadCallback { fired++ }, 3)() }
        assertEquals(2, fired)
    }
}
