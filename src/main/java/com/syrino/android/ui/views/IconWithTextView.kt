/*
 * Lays out an icon, text and a progress spinner side by side in that order; the spinner shows
 * until hideSpinner is called.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.visible

class IconWithTextView(context: Context) : LinearLayout(context) {
    val icon = IconView(context).also(::addView)
    val textView = TextView(context).also(::addView)
    val spinner = ProgressBar(context).also(::addView)

    fun hideSpinner() = spinner.gone()

    fun showSpinner() = spinner.visible()
}
