/*
 * Checks what ForwardingConsumer passes to its callback for each case number. Some cases forward
 * errors or pages unchanged. Others take out a page's items, a text, a first item, feed cards,
 * member mentions, a space, GIF URLs or a location flag. Several cases also act on the app while
 * forwarding: they close the loading dialog, show an error dialog or toast, mark space membership,
 * read the last known location, or clear the stored push token. The forward helper runs one case,
 * lets the looper settle and requires exactly one forwarded value.
 */
package app.listeners

import android.content.Context
import android.location.*
import com.syrino.android.*
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.utils.LocationTracker
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.*
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.json.gif.TenorGifData
import com.syrino.android.data.models.*
import com.syrino.android.features.ai.json.response.AiChatTextData
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.ui.dialogs.LoadingDialog
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ForwardingConsumerTest : AppTest() {
    private val error = CommandError(500, "Server error")
    /**
     * This field initializer starts the app once per test instance; the returned context is later
     * used to reach the location service.
     */
    private val context = TestApp.start()

    /** What case [case] hands on for [value]. */
    private fun forward(case: Int, value: Any?): Any? {
        val got = mutableListOf<Any?>()
        ForwardingConsumer(case, MNConsumer { got += it }).acceptThrows(value)
        idle()
        // single throws unless exactly one value was forwarded, so a case that forwards nothing,
        // or forwards twice, fails here.
        return got.single()
    }

    /**
     * Wraps the items in a page and maps the forwarded list to card ids, failing on any element
     * that is not a FeedCard.
     */
    private fun ids(case: Int, vararg items: Any) = (forward(case, ListData(items.toList())) as List<*>).map { (it as FeedCard).id }

    @Test
    fun forwardsErrorsAndPagesClosingTheLoadingDialogOrShowingTheError() {
        LoadingDialog.showDark()
        // Every listed case forwards the very same error object. Together they close the loading
        // dialog and show the error's message, as the two checks below confirm.
        listOf(0, 17, 18, 22, 23, 24, 25, 26).forEach { assertSame(error, forward(it, error)) }
        assertNull(LoadingDialog.current())
        assertEquals("Server error", dialogMessage())
        // Case 18 with a null callback still accepts an error without throwing.
        ForwardingConsumer(18, null).acceptThrows(error)
        val page = ListData(listOf(ConversationData(4), ConversationData(5)))
        // Cases 1, 5 and 6 forward the page itself.
        listOf(1, 5, 6).forEach { assertSame(page, forward(it, page)) }
        // Cases 7, 10 and 29 forward only the page's items list.
        listOf(7, 10, 29).forEach { assertSame(page.items, forward(it, page)) }
    }

    @Test
    fun takesOutTextsItemsAndCards() {
        // Case 9 turns an error into an empty string, and case 27 gives true for TRUE but false
        // for yes.
        assertEquals(listOf("Hi", "Hey", "Back soon", "", true, false), listOf(forward(2, AiChatTextData("Hi")), forward(3, AiChatTextData("Hey")),
            forward(8, MaintenanceMessageData("Back soon")), forward(9, error), forward(27, "TRUE"), forward(27, "yes")))
        // Case 4 takes the first conversation of a page. An empty page still forwards a
        // ConversationData, whose id is -1.
        assertEquals(listOf(4L, -1L), listOf(listOf(ConversationData(4), ConversationData()), listOf()).map { (forward(4, ListData(it)) as ConversationData).id })
        // Cases 12 and 13 turn feed data into cards, 14 takes the post out of a search result and
        // 15 wraps a single post. Each yields one card carrying the post's id.
        assertEquals(listOf(5L, 5L, 6L, 8L), ids(12, FeedData(PostData(5))) + ids(13, FeedData(PostData(5))) + ids(14, SearchResultData(post = PostData(6))) + ids(15, PostData(8)))
        // Case 16 turns user search results into member mentions that keep the user.
        assertEquals("Ben Ortiz", ((forward(16, ListData(listOf(SearchResultData(user = Person(2, "Ben Ortiz"))))) as List<*>)[0] as MemberMention).user.fullName)
        // Case 11 registers the flex space from the search result, so Spaces.get returns the
        // forwarded object. It also records the current user as a member, because isMember was
        // set.
        assertSame(forward(11, SearchResultData(7, "flex_space", SearchResultData.FlexSpaceData(7, isMember = true))), Spaces.get(7))
        assertTrue(User.current().isFlexSpaceMember(7))
    }

    @Test
    fun handsOnGifsOrShowsTheirError() {
        // Case 19 forwards the result URLs as a list of strings.
        assertEquals(listOf("https://gif.example/a.gif"), forward(19, TenorGifData(listOf(TenorGifData.Result("https://gif.example/a.gif")))))
        // For an error, case 20 forwards an empty list and shows the error's message as a toast.
        assertEquals(emptyList<String>(), forward(20, error))
        assertEquals("Server error", toast())
    }

    @Test
    fun readsTheLastLocationOnceEnabled() {
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 38.7 }
        // A GPS fix is planted before either call, so the test can tell whether case 21 read it.
        shadowOf(context.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        assertEquals(false, forward(21, false))
        // With false, the flag is passed on and no location is stored.
        assertNull(LocationTracker.lastLocation)
        assertEquals(true, forward(21, true))
        assertEquals(38.7, LocationTracker.lastLocation!!.latitude, 0.0)
    }

    @Test
    fun dropsThePushTokenAfterAFailure() {
        val push = MBApplication.context.getSharedPreferences("push", Context.MODE_PRIVATE).apply { edit().putString("token", "abc").apply() }
        // Even for a null value, case 28 forwards a CommandError with status -1 and overwrites the
        // stored push token with an empty string.
        assertEquals(-1, (forward(28, null) as CommandError).status)
        assertEquals("", push.getString("token", null))
    }
}
