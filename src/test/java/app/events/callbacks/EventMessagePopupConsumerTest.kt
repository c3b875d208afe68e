package app.events.callbacks

import com.syrino.android.TestApp
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.stubs.ApiServer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventMessagePopupConsumerTest {
    private fun open() = EventMessageAllPopup.create(40).also { TestApp.start(); it.show() }

    @Test
    fun picksGroupsAndSendsTheMessage() {
        val popup = open()
        popup.going.isChecked = false
        popup.maybe.isChecked = false
        assertFalse(popup.sendButton.isEnabled)
        popup.going.isChecked = true
        popup.message.setText("Bring your tools")
        popup.sendButton.clickListener!!.accept(popup.sendButton)
        assertTrue(popup.sendButton.isBusy)
        TestApp.await("sent") { !popup.isAdded }
        assertEquals("Message sent", TestApp.toast())
        val stored = ApiServer.items("messages").last()
        assertEquals("Bring your tools [\"going\"] 40", "${stored["text"].asString} ${stored["rsvps"]} ${stored["event_id"]}")
    }

    @Test
    fun cancelsAndEndsTheBusyStateAfterAFailure() {
        val popup = open()
        popup.isBusy = true
        EventMessagePopupConsumer(popup, 0).accept(CommandError(500, "Down"))
        assertFalse(popup.sendButton.isBusy)
        popup.cancelButton.clickListener!!.accept(popup.cancelButton)
        TestApp.idle()
        assertFalse(popup.isAdded)
    }
}
