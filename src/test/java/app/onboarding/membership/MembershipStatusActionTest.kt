/*
 * Runs MembershipStatusAction kinds against a shown membership status screen and reads the title
 * each kind leads to. Strategy kinds open their first onboarding step. Kind 15 asks for a wallet
 * only when the bundle's plan is token-gated and not free, and otherwise goes to payment. Kinds 4
 * and 8 start a reload, and kind 13 leaves the screen.
 */
package app.onboarding.membership

import com.syrino.android.*
import com.syrino.android.app.component.button.ButtonModel.State.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.finance.*
import com.syrino.android.features.onboarding.internal.*
import com.syrino.android.features.onboarding.internal.models.rest.response.*
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.*
import org.junit.*
import org.junit.Assert.*

class MembershipStatusActionTest : AppTest() {
    init {
        TestApp.start()
        InternalOnboarding.paymentInfo.setBundlePlanAndInviteToken(BundleData().apply { id = 40 }, Plan(401))
    }

    // Kotlin runs initializers in declaration order, so the screen is shown only after the init
    // block above has started the app and set the payment info.
    private val screen = InternalMembershipStatusFragment().apply { show() }

    // Runs one kind, lets the looper settle and returns the resulting title.
    private fun run(kind: Int) = MembershipStatusAction(screen.model, kind).run().let { idle(); title() }

    @Test
    fun strategiesOpenTheirFirstStep() =
        assertEquals(listOf("Questions", "Choose a plan", "Choose a plan", "Payment", "Membership status"), listOf(0, 7, 10, 16, 17).map(::run))

    @Test
    fun planChangeConfirmsTheWalletOnlyForATokenGatedPaidBundle() {
        // run comes before the data is set, so each call reports on the plans set by the previous
        // call; the first call only primes the data.
        fun status(vararg plans: Plan) = run(15).also { InternalOnboarding.membershipStatus.data = InternalMembershipStatusData(bundle = BundleThinData(plans = plans.toList())) }
        status(Plan(1, isTokenGated = true))
        // This title comes from the token-gated paid plan set by the line above.
        assertEquals("Choose a wallet", status(Plan(1, isFree = true, isTokenGated = true)))
        // A free token-gated plan and an empty plan list both lead to payment.
        assertEquals(listOf("Payment", "Payment"), listOf(status(), run(15)))
    }

    @Test
    fun retryAndRefreshLoadAgainAndCloseLeaves() {
        for (kind in listOf(4, 8)) {
            // Waiting for the previous load to finish ensures that BUSY comes from this action and
            // not from a load still running.
            await { screen.model.progressView.state == GONE }
            MembershipStatusAction(screen.model, kind).run()
            assertEquals(BUSY, screen.model.progressView.state)
        }
        // Kind 13 leaves the status screen, so it is no longer the current non-dialog fragment.
        run(13)
        assertNotSame(screen, FragmentNavigator.currentFragmentNonDialog)
    }
}
