package handlers

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.ui.utils.DialogUtil

/** An onboarding step's command failed: its next button is idle again and the error shows. */
class ErrorCallback(private val footer: ExternalOnboardingFooterModel, private val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(arg: CommandError) {
        footer.markNextButtonIdle()
        DialogUtil.showError(arg)
    }
}
