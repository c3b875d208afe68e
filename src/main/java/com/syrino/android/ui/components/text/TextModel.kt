/*
 * Holds a text component's text, busy flag, style resource, colour, alignment and tag click
 * handler. The set-functions return the model for chaining and do not re-render. Only markBusy and
 * markIdle call markDirty.
 */
package com.syrino.android.ui.components.text

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.data.models.Tag
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class TextModel(var text: MNString = MNString.EMPTY) : BaseComponentModel() {
    var busy = false
        private set
    var styleResourceId = 0
    var color: MNColor? = null
    var horizontalAnchor: HorizontalAlignment? = null

    fun setText(text: MNString) = apply { this.text = text }

    fun setColor(color: MNColor) = apply { this.color = color }

    fun setHorizontalAnchor(anchor: HorizontalAlignment) = apply { horizontalAnchor = anchor }

    fun markBusy(busy: Boolean = true) {
        this.busy = busy
        markDirty()
    }

    fun markIdle() = markBusy(false)

    var tagClickHandler: MNConsumer<Tag>? = null

    /**
     * Does nothing while no handler is set.
     */
    fun signalTagClick(tag: Tag) = tagClickHandler?.accept(tag)
}
