package app.ui.actions

import app.promo.SwitchRunnable
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.settings.viewmodels.MFASettingsFragmentModel
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.compose.SmallDialogScope

/** Answer of a two-factor command shown in a small dialog, picked by [kind]; 0: the authenticator was unlinked. */
class MfaDialogCallback(
    private val model: MFASettingsFragmentModel,
    private val scope: SmallDialogScope,
    private val kind: Int,
) : MNConsumer<Any?> {
    override fun acceptThrows(arg: Any?) {
        when (kind) {
            0 -> {
                SwitchRunnable(model.resetLoading, scope, 11)()
                ToastUtil.showSuccess(R.string.mfa_authenticator_unlinked)
            }
        }
    }
}
