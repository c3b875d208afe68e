/*
 * A frame that holds one text view showing the given text; the view is added to the frame as it is
 * built, and its taps go to a dispatcher made for this frame.
 */
package com.syrino.android.features.carousel.views

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.dispatch.ViewClickDispatcher

class DiscoveryBottomView(context: Context, text: String) : FrameLayout(context) {
    var clickListener: View.OnClickListener? = null
    val contentView = TextView(context).apply { this.text = text; setOnClickListener(ViewClickDispatcher(this@DiscoveryBottomView, -1)) }.also(::addView)
}
