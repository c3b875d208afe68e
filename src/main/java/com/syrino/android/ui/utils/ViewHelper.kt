/*
 * Sets each given view visible; with no views it does nothing.
 */
package com.syrino.android.ui.utils

import android.view.View

object ViewHelper {
    @JvmStatic
    fun showViews(vararg views: View) = views.forEach { it.visibility = View.VISIBLE }
}
