package com.syrino.android.features.feed.shared

import android.content.Context
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** A feed's list of cards; a card that scrolls sideways turns off its scrolling while touched. */
class FeedHost(context: Context) : RecyclerView(context) {
    var interceptsScroll = true
        private set

    fun toggleHostScrollIntercept(intercept: Boolean) {
        interceptsScroll = intercept
    }

    override fun onInterceptTouchEvent(e: MotionEvent) = interceptsScroll && super.onInterceptTouchEvent(e)
}
