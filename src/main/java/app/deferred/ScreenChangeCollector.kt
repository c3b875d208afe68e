/*
 * Collects onboarding step numbers from a flow and shows each nonzero step in the onboarding
 * container fragment.
 */
package app.deferred

import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingContainerFragment
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy
import kotlinx.coroutines.flow.FlowCollector

class ScreenChangeCollector(strategy: BaseExternalStrategy, private val fragment: ExternalOnboardingContainerFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Zero is skipped, so it never reaches showCurrentStep.
        if (value != 0) fragment.showCurrentStep(value)
    }
}
