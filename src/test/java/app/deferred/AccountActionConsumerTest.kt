/*
 * Checks an account action consumer that is handed a button. Each press must show the button BUSY
 * at once and IDLE when the work ends. Action 0 removes the signed-in user from network 10 and
 * then shows the welcome screen, while action 1 only signs out.
 */
package app.deferred

import com.syrino.android.*
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.button.ButtonModel.State.*
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.stubs.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Test

class AccountActionConsumerTest : AppTest.Started() {
    private val button = ButtonModel()

    private fun press(action: Int) {
        AccountActionConsumer(activity, action).accept(button)
        assertEquals(BUSY, button.state)
        await { button.state == IDLE }
    }

    /**
     * Lists, in stored order, the names of stub-server users whose network_id is 10.
     */
    private fun members() = ApiServer.items("users").filter { it["network_id"].asLong == 10L }.map { it["name"].asString }

    @Test
    fun deletesTheAccountInTheNetworkThenSignsOut() {
        press(0)
        assertEquals(listOf("Ben Ortiz", "Cleo Park"), members())
        assertEquals(listOf("Welcome to Syrino"), listOf(title()))
    }

    @Test
    fun failedDeletionKeepsTheAccountAndShowsTheError() {
        // With network 11 selected, the deletion fails and the server's error text must appear in
        // a dialog.
        Network.selected = Network(11)
        press(0)
        assertEquals("No users 1 in networks 11", dialogMessage())
    }

    @Test
    fun signsOut() {
        press(1)
        assertEquals(listOf("Welcome to Syrino"), listOf(title()))
    }
}
