/*
 * Tests WebResultHandler's cases on the web screen, each fed a value through accept: history
 * moves, deep-link results and an authorization error. closes checks that a case ended by
 * returning to the main fragment.
 */
package app.webui.callbacks

import com.syrino.android.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.CommandError
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class WebResultHandlerTest : AppTest() {
    private val web = openWebScreen()
    /**
     * The URL of the page loaded when the screen opened, which is the start of the history each
     * test builds on.
     */
    private val first = web.webView.url

    /**
     * The screen's first body text is its address.
     */
    private fun address() = bodyTexts().first()

    private fun closes(kind: Int, value: Any?) {
        WebResultHandler(web, kind).accept(value)
        assertTrue(FragmentNavigator.currentFragmentNonDialog is MainFragment)
    }

    @Test
    fun loadsThePageWithTheWebToken() {
        assertEquals("https://app.syrino.com/networks/10/settings?muat=1", address())
    }

    @Test
    fun backGoesThroughTheHistoryThenClosesTheScreen() {
        shadowOf(web.webView).pushEntryToHistory("https://app.syrino.com/next")
        // With next pushed, true moves forward to it and false moves back to first. A further
        // false, with nothing left behind, closes the screen.
        WebResultHandler(web, 0).accept(true)
        assertEquals("https://app.syrino.com/next", web.webView.url)
        WebResultHandler(web, 0).accept(false)
        assertEquals(first, web.webView.url)
        closes(0, false)
    }

    @Test
    fun backWithRefreshShowsTheAddress() {
        shadowOf(web.webView).pushEntryToHistory("https://app.syrino.com/next")
        // Case 2 moves through history the same way and also updates the address shown.
        WebResultHandler(web, 2).accept(true)
        assertEquals("https://app.syrino.com/next", address())
        WebResultHandler(web, 2).accept(false)
        assertEquals(first, address())
        closes(2, false)
    }

    @Test
    fun aHandledLinkIsMarkedAndAFailedOneClosesTheScreen() {
        // A handled link marks the screen. A failed one, which carries an error, closes the
        // screen.
        WebResultHandler(web, 1).accept(DeepLinkResult(true))
        assertTrue(web.linkHandled)
        closes(1, DeepLinkResult(false, CommandError(404, "No link")))
    }

    @Test
    fun anAuthorizationFailureClosesTheScreen() = closes(4, CommandError(401, "Not signed in"))
}
