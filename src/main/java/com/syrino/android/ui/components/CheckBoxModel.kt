/*
 * Holds a checkbox's text, tick, style, colour style, an optional tag and an optional tooltip
 * handler. Every setter returns the model so calls can chain, and none of the setters marks it
 * dirty.
 */
package com.syrino.android.ui.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class CheckBoxModel(var text: String = "", var dataTag: Any? = null, var onTooltipClick: MNAction? = null) : BaseComponentModel() {
    enum class Style { CHECK, RADIO }

    /** NETWORK: the network's colours; SPACE: those of the space given by [setThemeContext]. */
    enum class ColorStyle { NETWORK, SPACE }

    var isChecked = false
    var style = Style.CHECK
    var colorStyle = ColorStyle.NETWORK
    /**
     * Set only by setThemeContext, and null until then.
     */
    var themeSpace: OwnableSpace? = null

    /**
     * Does nothing when no tooltip handler is set.
     */
    fun signalTooltipClick() = onTooltipClick?.run()

    fun setText(text: String) = apply { this.text = text }

    fun toggleChecked(checked: Boolean) = apply { isChecked = checked }

    fun setDataTag(tag: Any?) = apply { dataTag = tag }

    fun setStyle(style: Style) = apply { this.style = style }

    fun setColorStyle(style: ColorStyle) = apply { colorStyle = style }

    fun setThemeContext(space: OwnableSpace) = apply { themeSpace = space }
}
