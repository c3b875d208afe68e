/*
 * Walks the space feed through taps on real view text: creating, sorting, editing and deleting
 * cards, opening links and a location prompt. Helpers find a TextView by exact text, wait for it
 * and click it. The feed's RecyclerView is read as the current body's last child. The test ends by
 * binding an unknown card type with CatchAllBinder and dismissing it.
 */
package com.syrino.android.features.feed.shared

import android.app.AlertDialog
import android.view.View
import android.widget.*
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.feed.models.*
import com.syrino.android.features.feed.screens.BaseSpaceFeedFragment
import com.syrino.android.stubs.ApiServer
import com.syrino.android.ui.fragments.MBFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * A 4000dp-tall screen lets the RecyclerView lay out more cards as children, which card() and find
 * search.
 */
@Config(qualifiers = "h4000dp")
class CatchAllBinderTest : AppTest.Started() {
    /**
     * findViewsWithText with flag 1 matches text as a substring; first keeps only an exact match
     * and throws when none is found.
     */
    private fun View.find(t: String) = ArrayList<View>().also { findViewsWithText(it, t, 1) }.first { "${(it as TextView).text}" == t }
    private fun View.has(t: String) = runCatching { find(t) }.isSuccess
    /**
     * Waits until the text is present, clicks it and idles, so the next step sees the result.
     */
    private fun View.tap(t: String) = await(t) { has(t) }.also { find(t).performClick(); idle() }
    private fun body() = (FragmentNavigator.currentFragmentNonDialog as MBFragment).body
    private fun list() = body().run { getChildAt(childCount - 1) as RecyclerView }
    private fun card(t: String) = list().children.first { it.has(t) }
    private fun home() = show(BaseSpaceFeedFragment(0)).body

    @Test
    fun cardsOfTheFeedByTaps() {
        home().tap("New post")
        FragmentNavigator.handleBackPressed()
        (body().getChildAt(0) as EditText).setText("Hi")
        body().tap("Post")
        // Posting the draft brings the server's posts to 9.
        await { ApiServer.items("posts").size == 9 }
        home().tap("Sort the feed")
        body().tap("Newest")
        FragmentNavigator.handleBackPressed()
        await { list().getChildAt(0)?.run { has("Hi") && has("Ann Lee") } == true }
        card("Hi").tap("More")
        composeClick(FragmentNavigator.currentFragment!!.requireView(), "Edit")
        ShadowAlertDialog.getLatestAlertDialog().run { (shadowOf(this).view as EditText).setText("Bye"); getButton(AlertDialog.BUTTON_POSITIVE).performClick() }
        await { list().has("Bye") }
        card("Glue-up clinic").tap("Delete event")
        FragmentNavigator.currentFragment!!.requireView().run { tap("Going"); tap("Send") }
        // Deleting the event leaves 8 items in the adapter.
        await { toast() == "Event deleted" && list().adapter!!.itemCount == 8 }
        val text = list().find("Our bench rules") as TextView
        text.performClick()
        assertEquals("Our bench rules", bodyTexts()[0])
        text.urls[0].onClick(text)
        await { bodyTexts()[0] == "Welcome to Makers Circle" }
        home().tap("Add your location")
        await { title() == "Edit profile" }
        // getOrPut adds a bare card with id 9 only when Feed.cards has none; the catch-all
        // component then reports it as unbound.
        val unbound = CatchAllBinder().run { createComponent().also { populateComponent(it, Feed.cards.getOrPut(9) { object : FeedCard { override val id = 9L } }) } }.model
        unbound.signalDismissClick()
        // Dismissing must leave neither card 4 nor card 9 in Feed.cards.
        assertEquals(listOf(false, "Unbound Card:  (ID: 9)"), listOf(4L in Feed.cards || 9L in Feed.cards, unbound.message.get(body().context)))
    }
}
