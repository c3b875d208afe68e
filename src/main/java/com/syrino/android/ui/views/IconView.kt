/*
 * An image view showing a 24 by 24 grey dot until replaced, with a minimum size set in dp.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.widget.ImageView
import com.syrino.android.data.constants.IconSize

/** An icon: a plain dot until art is set. */

class IconView(context: Context) : ImageView(context) {
    init {
        setImageDrawable(ShapeDrawable(OvalShape()).apply { intrinsicWidth = 24; intrinsicHeight = 24; paint.color = 0xFF607D8B.toInt() })
    }

    fun setIconSize(size: IconSize) {
        // Truncated to whole pixels: 24 dp at density 3 gives 72.
        val px = (size.dp * resources.displayMetrics.density).toInt()
        minimumWidth = px
        minimumHeight = px
    }
}
