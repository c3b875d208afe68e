/*
 * Prepares internal onboarding with a bundle and a plan, then opens the membership status screen
 * and waits for its progress view to be GONE. The tests check that the status text names the
 * problem, that handler case 0 opens the cancel joining step, and that a status load which cannot
 * reach the server ends with an error dialog.
 */
package app.onboarding.membership

import com.syrino.android.*
import com.syrino.android.app.component.button.ButtonModel.State.*
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.data.json.finance.*
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.*
import org.junit.*
import org.junit.Assert.*

class MembershipProblemHandlerTest : AppTest() {
    // The init block starts the app and sets the payment info before any screen opens, which open
    // relies on.
    init {
        TestApp.start()
        InternalOnboarding.paymentInfo.setBundlePlanAndInviteToken(BundleData().apply { id = 40 }, Plan(401))
    }

    private fun open() = InternalMembershipStatusFragment().apply { show(); await { model.progressView.state == GONE } }

    @Test
    fun theStatusShowsItsProblemAndCancellingOpensItsStep() {
        val screen = open()
        assertEquals("paid approval pending payment", bodyTexts()[0])
        MembershipProblemHandler(screen.model, 0).accept(null)
        assertEquals("Cancel joining", title())
    }

    @Test
    fun aFailedLoadShowsTheErrorWithoutProgress() {
        // Pointing the API at port 1 on the loopback address makes the status load fail.
        AppConfig.apiBaseUrl = "http://127.0.0.1:1"
        open()
        assertNotNull(dialogMessage())
    }
}
