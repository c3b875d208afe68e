package com.syrino.android.ui.views

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.widget.ImageView

class IconView(context: Context) : ImageView(context) {
    init {
        setImageDrawable(ShapeDrawable(OvalShape()).apply { intrinsicWidth = 24; intrinsicHeight = 24; paint.color = 0xFF607D8B.toInt() })
    }
}
