/*
 * Holds the onboarding footer's next button model and forwards idle, busy and enabled changes to
 * it. setNextButtonAsSkip only swaps the button's text to the skip string and leaves its state as
 * it was.
 */
package com.syrino.android.features.onboarding.external.component

import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** The footer of an onboarding screen, with its next button. */
class ExternalOnboardingFooterModel : BaseComponentModel() {
    val nextButton = ButtonModel()

    fun markNextButtonIdle() = nextButton.markIdle()

    fun markNextButtonBusy() = nextButton.markBusy()

    fun setNextButtonEnabled(enabled: Boolean) = nextButton.markEnabled(enabled)

    fun setNextButtonAsSkip() {
        nextButton.buttonText = MNString.fromStringRes(R.string.skip)
    }
}
