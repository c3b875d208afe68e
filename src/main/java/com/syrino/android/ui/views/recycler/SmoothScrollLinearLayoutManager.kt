/*
 * Makes smooth scrolls of a list in the given orientation take a set time per inch on any screen
 * density.
 */
package com.syrino.android.ui.views.recycler

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** A linear layout whose smooth scrolls take [millisecondsPerInch] for each inch. */
class SmoothScrollLinearLayoutManager(context: Context, orientation: Int, private val millisecondsPerInch: Int) :
    LinearLayoutManager(context, orientation, false) {
    /**
     * The state argument is unused; each call starts a new scroller aimed at the position.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        startSmoothScroll(object : LinearSmoothScroller(recyclerView.context) {
            // Milliseconds per pixel are the per-inch time over dots per inch: 100 at 400 dpi
            // gives 0.25.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = millisecondsPerInch.toFloat() / displayMetrics.densityDpi
        }.apply { targetPosition = position })
    }
}
