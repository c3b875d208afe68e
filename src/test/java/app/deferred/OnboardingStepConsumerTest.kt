/*
 * Drives the onboarding step consumer with a start time some milliseconds in the past and checks
 * how far it moves on. On boot it leaves the splash only once two seconds have passed since that
 * start. On the name step it fills in a suggestion only after a delay.
 */
package app.deferred

import android.os.*
import com.syrino.android.*
import com.syrino.android.app.time.TimeKeeper
import com.syrino.android.data.json.NameSuggestionData
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy.LAUNCH_MULTI_TENANT
import com.syrino.android.features.onboarding.external.screens.*
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class OnboardingStepConsumerTest : AppTest.Started() {
    /**
     * Runs the main-looper tasks that fall due within the next ms of virtual time.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun bootLeavesTheSplashAfterTwoSeconds() {
        val step = { n: Int, rerouted: Boolean, ago: Long ->
            ExternalOnboarding.navigator.beginStrategy(LAUNCH_MULTI_TENANT)
            OnboardingStepConsumer(SystemClock.elapsedRealtime() - ago, show(ExternalSplashComposeFragment()), n).accept(rerouted)
            idle()
            title()
        }
        // Traced: step 1, not rerouted, 2000 ms after start moves on to Your account. Rerouted, or
        // step 0 at 0 ms, it stays on the welcome screen.
        assertEquals(listOf("Welcome to Syrino", "Your account", "Welcome to Syrino"), listOf(step(1, true, 2000), step(1, false, 2000), step(0, false, 0)))
        // The log line shows that the delayed move has been posted, so the clock advances below
        // can reach it.
        await("finish boot") { ShadowLog.getLogs().any { it.msg.startsWith("Started delay of") } }
        advance(1900)
        assertEquals("Welcome to Syrino", title())
        advance(100)
        assertEquals("Your account", title())
    }

    @Test
    fun nameSuggestionFillsTheNameInWhenItComesSoon() {
        val screen = show(ExternalNetworkNameFragment()).also { idle() }
        val suggest = { ago: Long, name: String ->
            OnboardingStepConsumer(TimeKeeper.serverTimeMillis - ago, screen, 2).accept(NameSuggestionData(name))
            idle()
            screen.nameInput.text.toString()
        }
        // Neither suggestion fills the field at once. The field shows the fresh name only after
        // 1500 more ms, and the older one never lands.
        assertEquals(listOf("", ""), listOf(suggest(1500, "Late"), suggest(0, "Woodshop")))
        advance(1500)
        assertEquals("Woodshop", screen.nameInput.text.toString())
    }
}
