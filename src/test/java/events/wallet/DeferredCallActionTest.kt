/*
 * Runs DeferredCallAction in two forms. In the wallet call, the verify callback receives the JSON
 * request and a second string. In the event RSVPs, one event is answered and another fails.
 */
package events.wallet

import com.syrino.android.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.data.models.Event
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.web3.connection.BaseWalletConnector
import com.syrino.android.stubs.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.Serializable

class DeferredCallActionTest : AppTest.Started() {
    @Test
    fun signsAndAnswers() {
        val got = mutableListOf<Any?>()
        val verify = object : MNBiConsumer<String, String>, Serializable {
            // Records only the second string's length, which is 66 in the expected list.
            override fun acceptThrows(first: String, second: String) { got.addAll(listOf(first, second.length)) }
        }
        val answered = object : MNAction, Serializable { override fun runThrows() { got += "answered" } }
        DeferredCallAction(BaseWalletConnector("pay", "0xabc"), "0xabc", activity, verify, MNConsumer {}, 0).run()
        // Each run waits for its own callback: event 70 adds answered (size 3), and event 99 adds
        // failed (size 4); the first event's stored rsvp reads yes.
        listOf(70L, 99L).forEachIndexed { i, id -> DeferredCallAction(Event(id), activity, RsvpResponse.YES, answered, MNConsumer { got += "failed" }, 1).run(); await { got.size == 3 + i } }
        assertEquals(listOf("""{"action":"pay","walletAddress":"0xabc"}""", 66, "answered", "failed", "yes"), got + ApiServer.items("events")[0]["rsvp"].asString)
    }
}
