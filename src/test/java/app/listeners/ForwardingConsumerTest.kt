package app.listeners

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.syrino.android.TestApp
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.utils.LocationTracker
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.*
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.json.gif.TenorGifData
import com.syrino.android.data.models.MemberMention
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User
import com.syrino.android.features.ai.json.response.AiChatTextData
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.ui.dialogs.LoadingDialog
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForwardingConsumerTest {
    private val error = CommandError(500, "Server error")
    private val got = mutableListOf<Any?>()

    @Before
    fun start() {
        TestApp.start()
    }

    private fun forward(case: Int, value: Any?): Any? {
        got.clear()
        ForwardingConsumer(case, MNConsumer { got += it }).acceptThrows(value)
        TestApp.idle()
        return got.single()
    }

    @Test
    fun forwardsErrorsAndPages() {
        listOf(0, 17, 18, 22, 23, 24, 25, 26).forEach { assertSame(error, forward(it, error)) }
        ForwardingConsumer(18, null).acceptThrows(error)
        val page = ListData(listOf(ConversationData(4), ConversationData(5)))
        listOf(1, 5, 6).forEach { assertSame(page, forward(it, page)) }
        listOf(7, 10, -1, 29).forEach { assertSame(page.items, forward(it, page)) }
    }

    @Test
    fun closesTheLoadingDialogOrShowsTheError() {
        LoadingDialog.showDark()
        forward(0, error)
        assertNull(LoadingDialog.current())
        forward(17, error)
        assertEquals("Server error", TestApp.dialogMessage())
    }

    @Test
    fun takesOutTextsAndFirstItems() {
        assertEquals("Hi", forward(2, AiChatTextData("Hi")))
        assertEquals("Hey", forward(3, AiChatTextData("Hey")))
        assertEquals(4L, (forward(4, ListData(listOf(ConversationData(4), ConversationData(5)))) as ConversationData).id)
        assertEquals(0L, (forward(4, ListData<ConversationData>()) as ConversationData).id)
        assertEquals("Back soon", forward(8, MaintenanceMessageData("Back soon")))
        assertEquals("", forward(9, error))
        assertEquals(listOf(true, false), listOf("TRUE", "yes").map { forward(27, it) })
    }

    @Test
    fun makesFeedCardsAndMentions() {
        listOf(12, 13).forEach { assertEquals(listOf(5L), (forward(it, ListData(listOf(FeedData(PostData(5))))) as List<*>).map { c -> (c as FeedCard).id }) }
        assertEquals(listOf(6L), (forward(14, ListData(listOf(SearchResultData(post = PostData(6))))) as List<*>).map { (it as FeedCard).id })
        assertEquals(listOf(8L), (forward(15, ListData(listOf(PostData(8)))) as List<*>).map { (it as FeedCard).id })
        assertEquals("Ben Ortiz", ((forward(16, ListData(listOf(SearchResultData(user = Person(2, "Ben Ortiz"))))) as List<*>)[0] as MemberMention).user.fullName)
    }

    @Test
    fun cachesAFlexSpaceWithTheUsersRoles() {
        val space = forward(11, SearchResultData(7, "flex_space", SearchResultData.FlexSpaceData(7, isMember = true)))
        assertSame(Spaces.get(7), space)
        assertTrue(User.current().isFlexSpaceMember(7))
    }

    @Test
    fun handsOnGifsOrShowsTheirError() {
        assertEquals(listOf("https://gif.example/a.gif"), forward(19, TenorGifData(listOf(TenorGifData.Result("https://gif.example/a.gif")))))
        assertEquals(emptyList<String>(), forward(20, error))
        assertEquals("Server error", TestApp.toast())
    }

    @Test
    fun readsTheLastLocationOnceEnabled() {
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 38.7; longitude = -9.1 }
        shadowOf(MBApplication.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        assertEquals(false, forward(21, false))
        assertNull(LocationTracker.lastLocation)
        assertEquals(true, forward(21, true))
        assertTrue(LocationTracker.locationEnabled)
        assertEquals(38.7, LocationTracker.lastLocation!!.latitude, 0.0)
    }

    @Test
    fun dropsThePushTokenAfterAFailure() {
        val push = MBApplication.context.getSharedPreferences("push", Context.MODE_PRIVATE)
        push.edit().putString("token", "abc").apply()
        assertEquals(-1, (forward(28, null) as CommandError).status)
        assertEquals("", push.getString("token", null))
    }
}
