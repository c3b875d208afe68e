/*
 * Runs the second pill variant through composePill and expects the same single "More activity"
 * text.
 */
package app.drawer.overlay

import com.syrino.android.*
import org.junit.Assert.assertEquals
import org.junit.Test

class ListIndicatorOverlayPillSecondTest : AppTest() {
    @Test
    fun showsTheMoreActivityPill() = assertEquals(listOf("More activity"), composePill(ListIndicatorOverlayPillSecond.INSTANCE::invoke))
}
