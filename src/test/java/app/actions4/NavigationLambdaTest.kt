/*
 * Calls NavigationLambda with each kind and checks what it returns or does: the current user and
 * network, drawer view-model factories, new tab containers, the drawer, the conversations, and log
 * lines or Unit.
 */
package app.actions4

import com.syrino.android.*
import com.syrino.android.app.navigation.bottom.containers.*
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.data.*
import com.syrino.android.features.drawer.pages.NavigationDrawerViewModel
import org.junit.Assert.*
import org.junit.Test
import timber.log.Timber

class NavigationLambdaTest : AppTest() {
    /**
     * JUnit makes a new instance for each test method, so the app is started once per test.
     */
    init {
        TestApp.start()
    }

    private fun run(kind: Int) = NavigationLambda(kind).invoke()

    @Test
    fun suppliesTheCurrentUserAndNetwork() {
        listOf(0, 13).forEach { assertEquals("Ann Lee", (run(it) as User).name) }
        listOf(1, 14).forEach { assertEquals("Makers Circle", (run(it) as Network).name) }
    }

    @Test
    fun drawerFactoriesReadTheUserAndNetworkOnEachUse() = listOf(2, 12).forEach {
        val model = (run(it) as NavigationDrawerViewModel.Factory).create(NavigationDrawerViewModel::class.java)
        // The signed-in user changes after the view model is made, yet the model reports the new
        // user, so it reads the user on each access; the original is restored for the next kind.
        User.signedIn = User(id = 2, name = "Ben Ortiz")
        assertEquals("Ben Ortiz", model.user.name)
        assertEquals("Makers Circle", model.network.name)
        User.signedIn = User(id = 1, name = "Ann Lee")
    }

    @Test
    fun suppliesTheTabContainers() {
        assertEquals(listOf(MainContainerFragment::class, NotificationContainerFragment::class, ProfileContainerFragment::class,
            SearchContainerFragment::class), listOf(3, 5, 6, 7).map { run(it)!!::class })
        // Each call builds a new container instance.
        assertTrue((run(3) as MainContainerFragment) !== run(3))
    }

    @Test
    fun opensTheDrawer() {
        run(4)
        idle()
        assertEquals("Menu", title())
    }

    @Test
    fun suppliesTheConversations() {
        Conversations.refresh()
        await("conversations") { Conversations.getCount() == 2 }
        assertEquals(listOf("Ben Ortiz", "Makers chat"), (run(10) as List<*>).map { (it as Conversation).name })
        assertEquals(2, run(11))
    }

    @Test
    fun logsTheLabelOrDoesNothing() {
        val logged = mutableListOf<String>()
        // A planted tree captures every message; uprootAll at the end removes it, along with any
        // other planted tree.
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        })
        (8..9).plus(15..29).forEach { assertEquals(Unit, run(it)) }
        // Seventeen kinds ran above, all returning Unit, and seven log lines must come out in this
        // order.
        assertEquals(listOf("SIGN_IN", "SEARCH", "SIGN_IN", "SEARCH", "CREATE", "SIGN_IN", "SEARCH"), logged)
        Timber.uprootAll()
    }
}
