/*
 * Turns one MNConsumer callback into a family of result handlers. The constructor fixes the button
 * and an integer kind, and acceptThrows switches on that kind to reset the button and, for some
 * kinds, report the received value. Several kinds cast the argument to CommandError or
 * EmailValidationData first, so the caller must pair each kind with a consumer of the matching
 * value type. Kinds with no branch of their own go to else, which only marks the button idle.
 */
package app.actions3

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.migration.json.response.EmailValidationData
import com.syrino.android.features.migration.screens.SentVerifyEmailPopup
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import timber.log.Timber

/**
 * Resets [button] after a result arrives, with extra handling selected by [kind].
 */
class ButtonResultConsumer<T : Any>(
    val button: ButtonModel,
    val kind: Int
) : MNConsumer<T>, Serializable {
    /**
     * Each cast is checked at runtime. If a value of another type reaches a kind that casts,
     * ClassCastException is thrown before the button is reset. Kinds 2, 3, 6, 7, 9, 10 and else
     * never read arg.
     */
    override fun acceptThrows(arg: T) {
        when (kind) {
            0 -> {
                val e = arg as CommandError
                button.markIdle()
                DialogUtil.showError(e)
            }
            1 -> {
                val e = arg as CommandError
                button.markBusy(false)
                // Logs the error message before showing the dialog. Kind 8 runs this same
                // sequence.
                Timber.e("Failed to delete account: ${e.message}")
                DialogUtil.showError(e)
            }
            2 -> {
                button.markBusy(false)
            }

            3 -> {
                button.markBusy(false)
            }

            4 -> {
                val model = arg as EmailValidationData
                button.markIdle()
                // Reads sentTo from the validation response to build the popup, so this kind
                // expects a success value rather than an error.
                SentVerifyEmailPopup.create(model.sentTo).show()
            }

            5 -> {
                val e = arg as CommandError
                button.markIdle()
                ToastUtil.showError(e)
            }

            6 -> {
                button.markIdle()
                ToastUtil.showDefault(R.string.account_permanently_deleted)
                // The toast is shown first, then any open full-screen container dialog is
                // dismissed.
                FullScreenContainerDialog.dismissIfShowing()
            }

            7 -> {
                button.markIdle()
                ToastUtil.showError(R.string.account_permanently_deleted_failed)
            }

            8 -> {
                val e = arg as CommandError
                button.markBusy(false)
                Timber.e("Failed to delete account: ${e.message}")
                DialogUtil.showError(e)
            }

            9 -> {
                button.markBusy(false)
            }

            10 -> {
                button.markBusy(false)
            }

            11 -> {
                val e = arg as CommandError
                button.markIdle()
                DialogUtil.showError(e)
            }

            12 -> {
                val e = arg as CommandError
                button.markIdle()
                DialogUtil.showError(e)
            }

            else -> {
                // Any kind outside 0..12, including a negative one, lands here and resets the
                // button without reading arg.
                button.markIdle()
            }
        }
    }
}
