/*
 * Handles the result of a restart attempt from the error screen.
 */
package callbacks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.extensions.gone
import com.syrino.android.ui.screens.ErrorFragment
import com.syrino.android.ui.utils.DialogUtil

class RebootCallback(private val fragment: ErrorFragment, kind: Int) : MNConsumer<Boolean> {
    override fun acceptThrows(arg: Boolean) {
        if (arg) {
            fragment.close()
        } else {
            // On failure the spinner hides and the action button takes taps again, alongside an
            // error dialog.
            fragment.binding.spinner.gone()
            fragment.binding.actionButton.isClickable = true
            DialogUtil.showError()
        }
    }
}
