package com.syrino.android.features.feed.shared

import android.view.*
import android.widget.TextView
import com.syrino.android.*
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.screens.MemberFeedFragment
import org.junit.Assert.*
import org.junit.Test

class CatchAllBinderTest : AppTest.Started() {
    @Test
    fun showsCardsNoOtherBinderTakesWithAWayToDismissThem() {
        val feed = MemberFeedFragment.create().also { it.show(); idle() }
        val list = feed.body.getChildAt(feed.body.childCount - 1) as ViewGroup
        await { list.childCount == 5 }
        val card = list.getChildAt(0) as ViewGroup
        assertEquals("Unbound Card: PostCard (ID: 301)", (card.getChildAt(0) as TextView).text)
        card.getChildAt(1).performClick()
        assertEquals(listOf(View.GONE, (302L..305).toSet()), listOf(card.visibility, Feed.cards.keys))
        assertEquals("Feed: Catch All", CatchAllBinder().toString())
    }
}
