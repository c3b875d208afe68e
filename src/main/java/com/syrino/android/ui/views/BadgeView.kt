package com.syrino.android.ui.views

import android.content.Context
import android.graphics.Color
import android.view.View

/** A badge: a plain coloured dot. */
class BadgeView(context: Context) : View(context) {
    init {
        setBackgroundColor(Color.RED)
        minimumWidth = 16
        minimumHeight = 16
    }
}
