/*
 * Checks flexbox helper types: FlexOrder sorting, the LayoutState text form with its defaults, and
 * a SavedState round trip through a Parcel.
 */
package flexbox.layout

import com.syrino.android.*
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test

class FlexOrderTest : AppTest() {
    private fun order(order: Int, index: Int) = FlexOrder().also { it.order = order; it.index = index }

    @Test
    fun sortsByOrderThenOriginalIndex() {
        // Ties on order fall back to the original index: at order 1, index 3 comes before index 5,
        // and order 0 comes before both.
        val sorted = listOf(order(1, 5), order(0, 9), order(1, 3)).sorted().map { it.toString() }
        assertEquals(listOf("Order{order=0, index=9}", "Order{order=1, index=3}", "Order{order=1, index=5}"), sorted)
    }

    @Test
    fun layoutStateText() {
        val state = LayoutState().apply { available = 5; position = 2; layoutDirection = -1 }
        // Unset fields show their defaults, with an item direction of 1.
        assertEquals("LayoutState{mAvailable=5, mFlexLinePosition=0, mPosition=2, mOffset=0, mScrollingOffset=0, " +
            "mLastScrollDelta=0, mItemDirection=1, mLayoutDirection=-1}", state.toString())
    }

    @Test
    fun savedStateParcelRoundTrip() {
        val parcel = Parcel.obtain()
        SavedState().apply { anchorPosition = 4; anchorOffset = -12 }.writeToParcel(parcel, 0)
        // Rewinding is needed because reads start at the current position, which sits after the
        // written data.
        parcel.setDataPosition(0)
        val restored = SavedState.CREATOR.createFromParcel(parcel)
        assertEquals("SavedState{mAnchorPosition=4, mAnchorOffset=-12}", restored.toString())
    }
}
