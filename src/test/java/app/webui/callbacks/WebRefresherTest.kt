/*
 * Tests WebRefresher. Each test renames a network or user on the server, runs a refresh case on
 * the web screen, and checks the refreshed model or the error callback's message.
 */
package app.webui.callbacks

import com.google.gson.JsonObject
import com.syrino.android.*
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.*
import com.syrino.android.data.models.User
import org.junit.Assert.assertEquals
import org.junit.Test

class WebRefresherTest : AppTest() {
    private val web = openWebScreen()
    private val results = mutableListOf<Any?>()

    private fun rename(path: String, name: String) {
        var done = false
        // Patches the server record and waits for the success consumer; no error consumer is
        // given.
        Api.call(null, "PATCH", path, mapOf("name" to name), JsonObject::class.java, MNConsumer<JsonObject> { done = true }, null)
        await("rename") { done }
    }

    private fun refresh(kind: Int) {
        // Both callbacks append to results, and refresh waits only until results is non-empty.
        // That is why results is cleared before each later refresh.
        WebRefresher(web, kind)({ results += "done" }, { e: CommandError -> results += e.message })
        await("refresh") { results.isNotEmpty() }
    }

    @Test
    fun refreshesTheSpaceAndTheContentOfThePage() {
        rename("/networks/10", "Makers Guild")
        refresh(0)
        assertEquals("Makers Guild", web.payload.spaceContext.name)
        results.clear()
        refresh(2)
        assertEquals(listOf("done"), results)
        assertEquals("Makers Guild", web.payload.contentContext.name)
    }

    @Test
    fun refreshesTheCurrentUserOrReachesTheErrorCallback() {
        rename("/users/1", "Ann Park")
        refresh(3)
        assertEquals("Ann Park", User.current().name)
        results.clear()
        // A signed-in user that the server does not know makes case 3 fail, and its error message
        // reaches results.
        User.signedIn = User(id = 99)
        refresh(3)
        assertEquals(listOf("No users 99"), results)
    }

    @Test
    fun refreshesTheBrandingOfTheFeedUnderneath() {
        rename("/networks/10", "Makers Guild")
        refresh(1)
        // While the web screen is on top, case 1 leaves the current network's name as it was.
        // After going back, the same case picks up the new name.
        assertEquals("Makers Circle", Network.current().name)
        results.clear()
        FragmentNavigator.handleBackPressed()
        refresh(1)
        assertEquals("Makers Guild", Network.current().name)
    }
}
