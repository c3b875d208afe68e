/*
 * Checks the signed-out start screen while a paid sign-up is one step in: it must add a line
 * naming that step (Payment). The test then checks that the line is gone once back presses leave
 * the flow.
 */
package app.deferred

import com.syrino.android.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class CurrentScreenCollectorTest : AppTest.Started() {
    @Test
    fun theSignedOutStartShowsTheStepInProgressUntilBackedOutOf() {
        FragmentNavigator.showRoot(ExternalOnboardingContainerFragment())
        ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.PAID_SIGN_UP)
        ExternalOnboarding.navigator.goForward()
        show(ExternalOnboardingContainerFragment())
        idle()
        assertEquals("Continue at: Payment", bodyTexts().last())
        // Three back presses unwind the onboarding to the signed-out start.
        repeat(3) { activity.onBackPressedDispatcher.onBackPressed() }
        idle()
        // Adding the title to the filtered texts lets one assert prove that no Continue line
        // remains and that the welcome title shows.
        assertEquals(listOf("Welcome to Syrino"), bodyTexts().filter { "Continue" in it } + title())
    }
}
