package com.syrino.android.features.feed.shared

import android.view.*
import android.widget.TextView
import com.syrino.android.*
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.screens.MemberFeedFragment
import org.junit.Assert.assertEquals
import org.junit.Test

class CatchAllBinderTest : AppTest.Started() {
    @Test
    fun showsUnboundCardsWithAWayToDismissThem() {
        val feed = MemberFeedFragment.create().also { it.show(); idle() }
        val list = feed.body.getChildAt(feed.body.childCount - 1) as ViewGroup
        await("cards") { list.childCount > 1 }
        val card = list.getChildAt(1) as ViewGroup
        assertEquals("Unbound Card: LargeLocationPromptCard (ID: 4)", (card.getChildAt(0) as TextView).text)
        card.getChildAt(1).performClick()
        assertEquals(listOf(false), listOf(4L in Feed.cards))
        assertEquals("Feed: Catch All", CatchAllBinder().toString())
    }
}
