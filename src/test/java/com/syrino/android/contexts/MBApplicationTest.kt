/*
 * Checks that starting the app shows the five main tabs in order with Home as the first screen,
 * and that emoji data then loads in the background.
 */
package com.syrino.android.contexts

import android.widget.*
import com.syrino.android.*
import com.syrino.android.features.reactions.services.UnicodeEmojiService
import org.junit.Assert.*
import org.junit.Test

class MBApplicationTest : AppTest() {
    @Test
    fun startShowsMainTabsAndLoadsEmojis() {
        // Cleared first, so the final await only passes once this start has loaded emojis again.
        UnicodeEmojiService.isInitialized = false
        val activity = TestApp.start()
        val tabs = activity.findViewById<LinearLayout>(R.id.main_tabs)
        assertEquals(listOf("Home", "Search", "Chat", "Notifications", "Profile"),
            (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
        assertEquals("Home", activity.findViewById<TextView>(R.id.screen_title).text.toString())
        await("emojis") { UnicodeEmojiService.isInitialized }
    }
}
