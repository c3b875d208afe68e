/*
 * Describes the plan-selection onboarding screen: a footer with the next button hidden and back
 * wired to the previous screen, a split header container, and description and subtitle text loaded
 * from string resources.
 */
package com.syrino.android.features.onboarding.internal.screens

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingFooterModel
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingHeaderModel
import com.syrino.android.features.onboarding.internal.models.BaseInternalOnboardingFragmentModel
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingScreen
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.containers.HorizontalSplitContainerModel

class InternalPlanSelectionFragmentModel(handler: SubscriptionHandler) : BaseInternalOnboardingFragmentModel(handler) {

    override val screen = InternalOnboardingScreen.PLAN_SELECTION
    override val footerModel = InternalOnboardingFooterModel().apply {
        nextButtonVisible = false
        // The safe call means a back tap does nothing if screenContainerModel is null when it
        // fires.
        onBackClickHandler = {
            screenContainerModel?.previousScreen()
        }
    }

    val headerContainerViewModel = HorizontalSplitContainerModel().apply {
        columnWidth = 2
    }

    /**
     * A getter, so it builds a new MNString on every read.
     */
    val descriptionText: MNString
        get() = MNString.fromStringRes(2131886386)

    /**
     * Sets the subtitle on whatever the base getter returns, on each access; if the base header is
     * null, this stays null.
     */
    override val headerModel: InternalOnboardingHeaderModel?
        get() = super.headerModel?.apply {
            subTitle = MNString.fromStringRes(2131886385)
        }
}
