package app.ui.actions

import com.syrino.android.features.settings.viewmodels.MFASettingsFragmentModel

/** A step of the two-factor settings, picked by [kind]; 1: the unlink prompt was cancelled. */
class MfaModelAction(private val model: MFASettingsFragmentModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> model.isMFAResetConfirmationButtonLoading = false
        }
    }
}
