/*
 * Drives the splash and name-suggestion steps of onboarding through chained callbacks. Step 0
 * takes the continue-boot result and, unless boot was rerouted, calls finishBoot with a step-1
 * consumer that keeps the same start time and fragment. Step 1 holds the splash until at least 2
 * seconds after startTime, then advances the strategy. Any other step applies a name suggestion,
 * delayed until at least 1.5 seconds after startTime.
 */
package app.deferred

import android.os.SystemClock
import app.binding2.DeferredBinder
import app.suggestions.NameSuggestionApplier
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNDelayed
import com.syrino.android.app.managers.App
import com.syrino.android.app.time.TimeKeeper
import com.syrino.android.data.json.NameSuggestionData
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkNameFragment
import com.syrino.android.features.onboarding.external.screens.ExternalSplashComposeFragment
import com.syrino.android.ui.fragments.MBFragment
import java.io.Serializable
import timber.log.Timber

/**
 * Boot and onboarding callbacks; [step] selects continue-boot, finish-boot or name-suggestion handling.
 */
class OnboardingStepConsumer(
    @JvmField val startTime: Long,
    @JvmField val fragment: MBFragment,
    @JvmField val step: Int
) : MNConsumer<Any?>, Serializable {
    @Throws(Exception::class)
    override fun acceptThrows(arg: Any?) {
        when (step) {
            0 -> {
                // A true result ends this step after logging, and nothing further is started.
                val rerouted = arg as Boolean
                Timber.d("Continue Boot Completed...")
                if (rerouted) {
                    Timber.d("Boot Flow Rerouted by Application Manager. Handing off Control...")
                    return
                }
                Timber.d("Boot Flow Continuing to Finish Boot...")
                // The cast throws unless the stored fragment is the splash fragment, since step 1
                // relies on it.
                val onComplete = OnboardingStepConsumer(
                    startTime,
                    fragment as ExternalSplashComposeFragment,
                    1
                )
                App.finishBoot(null, onComplete)
            }

            1 -> {
                val rerouted = arg as Boolean
                Timber.d("Finish Boot Completed...")
                if (rerouted) {
                    Timber.d("Boot Flow Rerouted by Application Manager. Handing off Control...")
                    return
                }
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // Remaining time of the minimum 2 second splash display
                val delayMillis = (startTime + 2000) - elapsedRealtime
                val splashFragment = fragment as ExternalSplashComposeFragment
                if (delayMillis <= 0) {
                    Timber.d("Continuing Onboarding...")
                    splashFragment.viewModel.strategy.goForward()
                    return
                }
                Timber.d("Started delay of ${delayMillis}ms before continuing onboarding.")
                MNDelayed(
                    delayMillis,
                    DeferredBinder(splashFragment, 4)
                ).run()
            }

            else -> {
                val suggestionData = arg as NameSuggestionData
                // Here startTime is compared with TimeKeeper server time, while step 1 uses
                // elapsedRealtime, so each step needs a start time from its own clock. Example:
                // 400 ms elapsed gives a delay of about 1,100 ms, since the server time is read
                // again.
                val elapsedTime = TimeKeeper.getInstance().serverTimeMillis - startTime
                if (elapsedTime < 1500) {
                    val delayMillis = 1500 - (TimeKeeper.getInstance().serverTimeMillis - startTime)
                    val nameFragment = fragment as ExternalNetworkNameFragment
                    nameFragment.runWithDelay(
                        delayMillis,
                        NameSuggestionApplier(nameFragment, suggestionData, 28)
                    )
                }
            }
        }
    }
}
