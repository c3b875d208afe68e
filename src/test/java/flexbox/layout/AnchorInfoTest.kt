/*
 * Checks AnchorInfo from the flexbox layout. reset clears the anchor and decides, from direction
 * and wrap, whether to fill from the end. assign sets the start coordinate from the manager's
 * padding and size.
 */
package flexbox.layout

import com.syrino.android.*
import com.google.android.flexbox.*
import org.junit.Assert.assertEquals
import org.junit.Test

class AnchorInfoTest : AppTest() {
    private fun resetFromEnd(direction: Int, wrap: Int) =
        AnchorInfo(FlexboxLayoutManager(direction, wrap)).also { AnchorInfo.reset(it) }.layoutFromEnd

    @Test
    fun resetInvalidatesAndPicksTheFillEnd() {
        val info = AnchorInfo(FlexboxLayoutManager(FlexDirection.ROW, FlexWrap.WRAP))
        info.perpendicularCoordinate = 9
        AnchorInfo.reset(info)
        // After reset, position and flex line are -1 and coordinate is Int.MIN_VALUE, while
        // perpendicularCoordinate keeps its 9.
        assertEquals("AnchorInfo{mPosition=-1, mFlexLinePosition=-1, mCoordinate=-2147483648, mPerpendicularCoordinate=9, " +
            "mLayoutFromEnd=false, mValid=false, mAssignedFromSavedState=false}", info.toString())
        // A reversed row direction, reversed wrap on a row, or a reversed column direction each
        // fill from the end; a plain column without wrap does not.
        assertEquals(listOf(true, true, true, false),
            listOf(resetFromEnd(FlexDirection.ROW_REVERSE, FlexWrap.NOWRAP),
                resetFromEnd(FlexDirection.ROW, FlexWrap.WRAP_REVERSE), resetFromEnd(FlexDirection.COLUMN_REVERSE, FlexWrap.NOWRAP),
                resetFromEnd(FlexDirection.COLUMN, FlexWrap.NOWRAP)))
    }

    @Test
    fun assignCountsTheRtlStartFromTheWidth() {
        val manager = FlexboxLayoutManager(FlexDirection.COLUMN, FlexWrap.NOWRAP)
        val recycler = androidx.recyclerview.widget.RecyclerView(org.robolectric.RuntimeEnvironment.getApplication())
        recycler.setPadding(0, 16, 0, 0)
        recycler.layoutManager = manager
        recycler.adapter = androidx.recyclerview.widget.ConcatAdapter()
        // The view is 400 by 300 with 16 of top padding; in column direction the top padding marks
        // the start.
        recycler.measure(android.view.View.MeasureSpec.makeMeasureSpec(400, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(300, android.view.View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 400, 300)
        manager.mIsRtl = true
        val info = AnchorInfo(manager)
        AnchorInfo.assign(info)
        // In RTL the start is counted back from the width: 400 minus 16 gives 384.
        assertEquals(384, info.coordinate)
        info.layoutFromEnd = true
        AnchorInfo.assign(info)
        // From the end, the coordinate is the end after padding: 300 minus 0 bottom padding. Back
        // in LTR from the start, it is the 16 of top padding.
        assertEquals(300, info.coordinate)
        manager.mIsRtl = false
        info.layoutFromEnd = false
        AnchorInfo.assign(info)
        assertEquals(16, info.coordinate)
    }
}
