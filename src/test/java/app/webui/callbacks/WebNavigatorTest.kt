/*
 * Tests WebNavigator's cases for going back, going forward, reloading and opening the page in the
 * browser. openWebScreen is shared with the other web callback tests.
 */
package app.webui.callbacks

import com.syrino.android.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.features.webui.screens.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Starts the app and opens the network's settings in the web screen, loaded with its web token. */
fun openWebScreen(): WebFragment {
    TestApp.start()
    WebUiNavigator.inNetwork().settings().show()
    val web = FragmentNavigator.currentFragmentNonDialog as WebFragment
    // The page loads asynchronously, so its URL is awaited before use.
    TestApp.await("page") { web.webView.url != null }
    // Pushing the loaded URL gives the shadow WebView's history an entry to go back to.
    shadowOf(web.webView).pushEntryToHistory(web.webView.url)
    return web
}

class WebNavigatorTest : AppTest() {
    @Test
    fun goesBackAndForwardReloadsAndOpensThePageInTheBrowser() {
        val web = openWebScreen()
        val first = web.webView.url
        shadowOf(web.webView).pushEntryToHistory("https://app.syrino.com/next")
        // With the history holding first and then next, case 0 goes back to first and case 1
        // forward to next. Case 3 reloads once, and case 2 opens next in another activity.
        WebNavigator(web, 0)()
        assertEquals(first, web.webView.url)
        WebNavigator(web, 1)()
        assertEquals("https://app.syrino.com/next", web.webView.url)
        WebNavigator(web, 3)()
        assertEquals(1, shadowOf(web.webView).reloadInvocations)
        WebNavigator(web, 2)()
        assertEquals("https://app.syrino.com/next", shadowOf(MBApplication.mainActivity).nextStartedActivity.dataString)
    }
}
