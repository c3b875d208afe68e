package com.syrino.android.features.onboarding.external.screens.searchnetwork.screens

import com.syrino.android.TestApp
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingContainerFragment
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkSearchScreenTest {
    private val screen by lazy { ExternalOnboardingContainerFragment().also(FragmentNavigator::showFragment).body.getChildAt(0) }
    private fun texts() = TestApp.composeTexts(screen)

    @Test
    fun searchesNetworksByName() {
        TestApp.start()
        assertEquals(listOf("Find your community", "Network name", "Search for the network you were invited to"), texts())
        TestApp.composeType(screen, "makers")
        TestApp.await("networks found") { texts() == listOf("Find your community", "Makers Circle", "Don't see yours? Ask its host for an invite link") }
        TestApp.composeType(screen, "chess")
        TestApp.await("no network") { texts().last() == "No network matches your search" }
    }

    @Test
    fun showsTheSearchRunningThenFailing() {
        TestApp.start()
        val silent = ServerSocket(0)
        AppConfig.apiBaseUrl = "http://127.0.0.1:${silent.localPort}"
        TestApp.composeType(screen, "makers")
        TestApp.await("searching") { texts().last() == "Searching…" }
        silent.close()
        TestApp.await("search failed") { texts().last() == "Couldn't search networks. Try again." }
    }
}
