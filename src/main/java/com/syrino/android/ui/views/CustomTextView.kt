/*
 * Shows HTML as styled text; null input becomes empty text, and block elements are split by single
 * newlines.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.text.Html
import android.widget.TextView

class CustomTextView(context: Context) : TextView(context) {
    fun setTextAsHtml(html: String?) {
        text = Html.fromHtml(html.orEmpty(), Html.FROM_HTML_MODE_COMPACT)
    }
}
