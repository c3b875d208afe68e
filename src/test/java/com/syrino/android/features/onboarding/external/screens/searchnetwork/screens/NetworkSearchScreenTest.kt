/*
 * Types queries into the onboarding network search and waits for the exact texts shown under the
 * title. Pointing the API at a bound but silent local socket holds the search in its searching
 * state. Closing that socket makes the search fail with a retry message, and restarting ApiServer
 * restores real results.
 */
package com.syrino.android.features.onboarding.external.screens.searchnetwork.screens

import com.syrino.android.*
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingContainerFragment
import com.syrino.android.stubs.ApiServer
import java.net.ServerSocket
import org.junit.Test

class NetworkSearchScreenTest : AppTest.Started() {
    @Test
    fun searchesNetworksByName() {
        val screen = ExternalOnboardingContainerFragment().also(FragmentNavigator::showFragment).body.getChildAt(0)
        fun search(text: String, vararg shown: String) {
            composeType(screen, text)
            await(text) { composeTexts(screen) == listOf("Find your community", *shown) }
        }
        search("", "Network name", "Search for the network you were invited to")
        // Port 0 binds any free local port; nothing ever reads from it.
        val silent = ServerSocket(0)
        AppConfig.apiBaseUrl = "http://127.0.0.1:${silent.localPort}"
        search("makers", "Searching…")
        silent.close()
        search("makers", "Couldn't search networks. Try again.")
        AppConfig.apiBaseUrl = ApiServer.start()
        search("maker", "Makers Circle", "Don't see yours? Ask its host for an invite link")
        search("chess", "No network matches your search")
    }
}
