package com.syrino.android.features.onboarding.external.screens.searchnetwork.screens

import com.syrino.android.TestApp
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.onboarding.external.screens.ExternalOnboardingContainerFragment
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkSearchScreenTest {
    private fun texts(screen: ExternalOnboardingContainerFragment) = TestApp.composeTexts(screen.body.getChildAt(0))

    @Test
    fun searchesNetworksByName() {
        TestApp.start()
        val screen = ExternalOnboardingContainerFragment().also(FragmentNavigator::showFragment)
        assertEquals(listOf("Find your community", "Network name", "Search for the network you were invited to"), texts(screen))
        TestApp.composeType(screen.body.getChildAt(0), "makers")
        TestApp.await("networks found") { "Makers Circle" in texts(screen) }
        assertEquals(listOf("Find your community", "Makers Circle", "Don't see yours? Ask its host for an invite link"), texts(screen))
        TestApp.composeType(screen.body.getChildAt(0), "chess")
        TestApp.await("no network") { texts(screen).last() == "No network matches your search" }
    }

    @Test
    fun showsTheSearchRunningThenFailing() {
        TestApp.start()
        val silent = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        AppConfig.apiBaseUrl = "http://127.0.0.1:${silent.localPort}"
        val screen = ExternalOnboardingContainerFragment().also(FragmentNavigator::showFragment)
        TestApp.composeType(screen.body.getChildAt(0), "makers")
        assertEquals("Searching…", texts(screen).last())
        silent.close()
        TestApp.await("search failed") { texts(screen).last() == "Couldn't search networks. Try again." }
    }
}
