package app.drawer.overlay

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListIndicatorOverlayPillSecondTest {
    @Test
    fun showsTheMoreActivityPill() = assertEquals(listOf("More activity"), composePill(ListIndicatorOverlayPillSecond.INSTANCE::invoke))
}
