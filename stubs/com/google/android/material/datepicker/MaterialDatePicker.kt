// Stand-in for Material's MaterialDatePicker under the member names of the shrunken app build (A, g, y, n, l, k):
// a dialog with a header toggle between the calendar and text input, the input mode showing, and a confirm
// button that is enabled once a date is picked. It draws no calendar.
package com.google.android.material.datepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.DialogFragment
import app.ui.clicks.ClickActionHandler

class MaterialDatePicker<S> : DialogFragment() {
    private val selector = object : DateSelector<S> {
        override var selection: S? = null
    }
    lateinit var A: Button
    lateinit var y: ToggleButton
    lateinit var mode: TextView
    var n = 0

    fun g(): DateSelector<S> = selector

    fun select(date: S) {
        selector.selection = date
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        val context = requireContext()
        y = ToggleButton(context).apply { setOnClickListener(ClickActionHandler(this@MaterialDatePicker, 12)) }
        mode = TextView(context)
        A = Button(context).apply { text = "OK"; isEnabled = false }
        l(y)
        k()
        return LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; addView(this@MaterialDatePicker.y); addView(mode); addView(A) }
    }

    fun l(toggle: ToggleButton) {
        toggle.contentDescription = if (n == 1) "Switch to calendar" else "Switch to text input"
    }

    fun k() {
        mode.text = if (n == 1) "Text input" else "Calendar"
    }
}
