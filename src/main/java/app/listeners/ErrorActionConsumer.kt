/*
 * Reacts to a callback value by running action and, for error kinds, reporting a CommandError to
 * the user. Each branch casts arg to the type its kind expects, so a value of another type throws
 * ClassCastException and action does not run. Branches differ in whether they log, show a dialog
 * or a toast, and in whether action runs before or after the report.
 */
package app.listeners

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber
import toasts.ToastAction
import java.io.Serializable

/**
 * Runs [action] for a value and, depending on [kind], reports a [CommandError] to the user.
 */
class ErrorActionConsumer(
    @JvmField val kind: Int,
    @JvmField val action: MNAction
) : MNConsumer<Any>, Serializable
{
    override fun acceptThrows(arg: Any) {
        when (kind) {
            // These kinds need a ButtonModel but never use it.
            4, 5, 16 -> {
                arg as ButtonModel
                action.run()
            }
            // The keyboard is hidden before action runs, and the dialog comes last.
            6, 7, 17 -> {
                val error = arg as CommandError
                AppUtil.hideKeyboard()
                action.run()
                DialogUtil.showError(error)
            }
            8 -> {
                val error = arg as CommandError
                action.run()
                Timber.e(error)
                // A 422 response is shown in a dialog, anything else as a generic error toast
                if (error.isStatus(422)) {
                    DialogUtil.showError(error)
                } else {
                    ToastUtil.showError(2131886478)
                }
            }
            9 -> {
                val error = arg as CommandError
                // Any status goes to a dialog, shown before action runs.
                DialogUtil.showError(error)
                action.run()
            }
            10, 12, 14 -> {
                val error = arg as CommandError
                Timber.e(error)
                // A 422 response is shown in a dialog, anything else as a generic error toast
                if (error.isStatus(422)) {
                    DialogUtil.showError(error)
                } else {
                    ToastUtil.showError(2131886478)
                }
                // Unlike kind 8, action runs only after the error is logged and shown.
                action.run()
            }
            11, 15 -> {
                val error = arg as CommandError
                action.run()
                DialogUtil.showError(error)
            }
            13 -> {
                arg as CommandError
                // The error's content is not shown; the toast text comes from a string resource
                // formatted with the help page link.
                ToastUtil.showStyle(
                    MNString.fromStringRes(2131888455, AppConfig.getHelpPageLink()),
                    "error",
                    ToastAction(22)
                )
                action.run()
            }
            0, 1, 2, 3 -> action.run()
            else -> {
                arg as CommandError
                action.run()
            }
        }
    }
}
