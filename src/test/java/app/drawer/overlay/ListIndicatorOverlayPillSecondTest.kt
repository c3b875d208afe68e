package app.drawer.overlay

import com.syrino.android.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test

class ListIndicatorOverlayPillSecondTest : TestApp.Case() {
    @Test
    fun showsTheMoreActivityPill() = assertEquals(listOf("More activity"), composePill(ListIndicatorOverlayPillSecond.INSTANCE::invoke))
}
