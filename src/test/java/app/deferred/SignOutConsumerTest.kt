/*
 * For modes 0 and 1 in turn, starts the app and runs sign-out through the consumer. It expects the
 * pressed button BUSY and then IDLE, no signed-in users on the stub server, and the welcome title.
 */
package app.deferred

import com.syrino.android.*
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.stubs.ApiServer
import org.junit.Assert.*
import org.junit.Test

class SignOutConsumerTest : AppTest() {
    @Test
    fun signsOutAndShowsTheSignedOutStart() = listOf(0, 1).forEach { mode ->
        val activity = TestApp.start()
        val pressed = ButtonModel()
        SignOutConsumer(activity, pressed, mode).acceptThrows(pressed)
        assertEquals(ButtonModel.State.BUSY, pressed.state)
        await("sign-out") { pressed.state == ButtonModel.State.IDLE }
        assertTrue(ApiServer.signedInUsers().isEmpty())
        assertEquals("Welcome to Syrino", title())
    }
}
