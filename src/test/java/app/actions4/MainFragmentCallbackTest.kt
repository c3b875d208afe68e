/*
 * Checks main-screen callbacks through the real views: a bottom tab click that moves the pager and
 * copies that tab's saved scroll state into the view model, and a private chat event that marks
 * the chat tab.
 */
package app.actions4

import android.widget.*
import com.syrino.android.*
import com.syrino.android.app.navigation.bottom.*
import com.syrino.android.app.navigation.bottom.viewmodels.MainFragmentModel.MainTabs
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.chat.api.events.PrivateChatEvent
import com.syrino.android.features.chat.data.Conversations
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

class MainFragmentCallbackTest : AppTest.Started() {
    private val main = activity.supportFragmentManager.findFragmentByTag(MainFragment.TAG) as MainFragment
    private val tabs = activity.findViewById<LinearLayout>(R.id.main_tabs)

    @Test
    fun tabButtonScrollsThePagerAndCopiesTheTabScrollState() {
        // A stored scroll state for the profile tab, so the copy can be checked after the click.
        main.tabScrollStates[MainTabs.PROFILE] = BottomNavigationTab.TabState().apply { position = 7; recyclerViewY = 30 }
        tabs.getChildAt(MainTabs.PROFILE.ordinal).performClick()
        await("pager") {
            // Each poll advances the main looper by 100 ms so the pager's scroll can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            main.viewModel.pagerState.currentPage == MainTabs.PROFILE.ordinal
        }
        assertTrue(tabs.getChildAt(MainTabs.PROFILE.ordinal).isSelected)
        assertEquals(30, main.viewModel.tabScrollState.getValue(MainTabs.PROFILE).recyclerViewY)
        assertEquals(7, main.viewModel.tabScrollState.getValue(MainTabs.PROFILE).position)
    }

    @Test
    fun privateChatEventMarksTheChatTab() {
        Conversations.refresh()
        await("conversations") { Conversations.getCount() == 2 }
        // The event is sent only after two conversations are loaded; the chat tab's label then
        // gains a dot.
        MBApplication.eventBus.send(PrivateChatEvent(40), MBApplication.scope)
        await("chat indicator") { (tabs.getChildAt(MainTabs.CHAT.ordinal) as TextView).text == "Chat •" }
    }
}
