package com.syrino.android.features.content.composer.toolbar

import android.content.Context
import android.widget.TextView

/** An item of the composer toolbar's option menu: its text between an optional left and right icon. */
class ComposerToolbarOptionMenuItemView(context: Context) : TextView(context) {
    private var leftIconId = 0
    private var leftIconVisible = false

    fun setItemText(text: String) = setText(text)

    fun setLeftIconId(id: Int) { leftIconId = id; showIcons() }

    fun setLeftIconVisible(visible: Boolean) { leftIconVisible = visible; showIcons() }

    /** The items here have no right icon; it stays hidden. */
    fun setRightIconVisible(visible: Boolean) = Unit

    private fun showIcons() = setCompoundDrawablesWithIntrinsicBounds(if (leftIconVisible) leftIconId else 0, 0, 0, 0)
}
