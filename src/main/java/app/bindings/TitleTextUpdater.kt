/*
 * Sets a CustomTextView's text from the header component's model, picked by caseId: 0 gives
 * superTitle, 1 gives subTitle, and any other value gives secondaryTitle.
 */
package app.bindings

import com.syrino.android.features.onboarding.internal.component.InternalOnboardingHeaderComponent
import com.syrino.android.ui.views.CustomTextView

class TitleTextUpdater(private val component: InternalOnboardingHeaderComponent, private val caseId: Int) :
    Function1<CustomTextView, Unit> {
    override fun invoke(view: CustomTextView) {
        when (caseId) {
            0 -> view.text = component.headerModel.superTitle
            1 -> view.text = component.headerModel.subTitle
            else -> view.text = component.headerModel.secondaryTitle
        }
    }
}
