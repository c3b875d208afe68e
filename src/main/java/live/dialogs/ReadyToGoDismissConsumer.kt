/*
 * Dismisses the ready-to-go dialog with a follow-up action that carries the result. Variant 0
 * expects ChimeMeetingData and other variants expect a CommandError. A mismatched argument throws
 * ClassCastException.
 */
package live.dialogs

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.views.dialogs.ReadyToGoDialog
import app.actions4.SwitchedAction
import java.io.Serializable

public class ReadyToGoDismissConsumer(public final val dialog: ReadyToGoDialog, public final val variant: Int) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(arg: Any?) {
        when (variant) {
            0 -> {
                // SwitchedAction variant 14 pairs the dialog with the meeting data, while the
                // error path uses variant 13.
                dialog.dismiss(SwitchedAction(dialog, arg as ChimeMeetingData, 14))
            }
            else -> dialog.dismiss(SwitchedAction(dialog, arg as CommandError, 13))
        }
    }

}
