/*
 * Shows one space feature's title in a scrolling page and scrolls back to the top when the tab
 * already shown is selected again.
 */
package com.syrino.android.features.flexspaces.adapters

import android.content.Context
import android.widget.ScrollView
import android.widget.TextView
import com.syrino.android.features.flexspaces.data.SpaceFeature

/** The page of the space's feature being shown. */
class FlexSpaceFeatureAdapter(context: Context, private val features: List<SpaceFeature>) : ScrollView(context) {
    val page = TextView(context).also(::addView)
    /**
     * Holds -1 until showPage first runs, so no reselect matches before then.
     */
    var shown = -1
        private set

    fun showPage(index: Int) {
        shown = index
        page.setText(features[index].toOwnableSpaceFeature().title)
    }

    fun onTabReselected(index: Int) {
        if (index == shown) scrollTo(0, 0)
    }
}
