// Stand-in for flexbox's FlexboxLayoutManager with the fields the app's flexbox code reads
// (private in the published artifact): direction, wrap, RTL and the orientation helper of the main axis.
// It lays nothing out itself.
package com.google.android.flexbox

import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

open class FlexboxLayoutManager(flexDirection: Int, flexWrap: Int) : RecyclerView.LayoutManager() {
    @JvmField var mFlexDirection: Int = flexDirection
    @JvmField var mFlexWrap: Int = flexWrap
    @JvmField var mIsRtl: Boolean = false
    @JvmField var mOrientationHelper: OrientationHelper =
        if (isMainAxisDirectionHorizontal()) OrientationHelper.createHorizontalHelper(this)
        else OrientationHelper.createVerticalHelper(this)

    fun isMainAxisDirectionHorizontal(): Boolean =
        mFlexDirection == FlexDirection.ROW || mFlexDirection == FlexDirection.ROW_REVERSE

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )
}
