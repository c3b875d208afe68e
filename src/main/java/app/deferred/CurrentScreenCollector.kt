package app.deferred

import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingContainerFragment
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/**
 * Collects the strategy's current screen flow; the collection never completes.
 */
class CurrentScreenCollector(
    private val strategy: BaseExternalStrategy,
    private val fragment: ExternalOnboardingContainerFragment
) {
    suspend fun run() {
        // Suspends the calling coroutine while collecting. Each emitted screen goes to
        // ScreenChangeCollector.
        strategy.currentScreen.collect(ScreenChangeCollector(strategy, fragment))
    }
}
