package com.syrino.android.ui.utils

import android.view.View

object AnimationHelper {
    /** Shows [view] pressed into the page when [sunk], raised otherwise. */
    @JvmStatic
    fun applySunkEdge(view: View, sunk: Boolean) {
        view.translationY = if (sunk) view.resources.displayMetrics.density * 4 else 0f
    }
}
