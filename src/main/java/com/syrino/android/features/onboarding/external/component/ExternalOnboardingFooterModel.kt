package com.syrino.android.features.onboarding.external.component

import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** The footer of an onboarding screen, with its next button. */
class ExternalOnboardingFooterModel : BaseComponentModel() {
    val nextButton = ButtonModel()

    fun markNextButtonIdle() = nextButton.markIdle()

    fun markNextButtonBusy() = nextButton.markBusy()
}
