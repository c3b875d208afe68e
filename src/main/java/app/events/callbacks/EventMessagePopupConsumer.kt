package app.events.callbacks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.ui.components.LegacyButtonModel
import java.io.Serializable

/**
 * Handles command errors, checkbox group changes and button clicks of an [EventMessageAllPopup],
 * selected by [kind].
 */
class EventMessagePopupConsumer(val popup: EventMessageAllPopup, val kind: Int) : MNConsumer<Any>, Serializable {
    /**
     * arg is ignored for kinds 0 and 1. Kinds 2 and up cast it to LegacyButtonModel and throw
     * ClassCastException for any other type.
     */
    override fun acceptThrows(arg: Any) {
        when(kind) {
            0 -> { popup.isBusy = false }
            1 -> { popup.onCheckboxGroupChanged() }
            // Only kind 2 passes true. Every kind from 3 up passes false.
            2 -> { popup.handleButtonClick(true, (arg as LegacyButtonModel)) }
            else -> { popup.handleButtonClick(false, (arg as LegacyButtonModel)) }
        }
    }
}
