/*
 * Drives the popup that messages an event's attendees, for event 70. Checking a group enables
 * sending, and a send stores the message on the stub. EventMessagePopupConsumer with id 0 handles
 * an error result, and cancel closes the popup.
 */
package app.events.callbacks

import com.syrino.android.*
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.stubs.ApiServer
import org.junit.Assert.*
import org.junit.Test

class EventMessagePopupConsumerTest : AppTest.Started() {
    @Test
    fun picksGroupsSendsTheMessageAndCancels() {
        val popup = EventMessageAllPopup.create(70).also { it.show() }
        popup.going.isChecked = false
        popup.maybe.isChecked = false
        // With no group checked, the send button is disabled.
        assertFalse(popup.sendButton.isEnabled)
        popup.going.isChecked = true
        popup.message.setText("Bring your tools")
        popup.sendButton.clickListener!!.accept(popup.sendButton)
        // Handing the consumer an error is expected to clear the send button's busy state.
        EventMessagePopupConsumer(popup, 0).accept(CommandError(500, "Down"))
        assertFalse(popup.sendButton.isBusy)
        // The popup is still expected to close, and the stored message holds the text, the checked
        // group going and the event id.
        await("sent") { !popup.isAdded }
        ApiServer.items("messages").last().run { assertEquals("Bring your tools [\"going\"] 70", "${get("text").asString} ${get("rsvps")} ${get("event_id")}") }
        // A new popup is closed through its cancel button.
        EventMessageAllPopup.create(70).run { show(); cancelButton.clickListener!!.accept(cancelButton); idle(); assertFalse(isAdded) }
    }
}
