/*
 * The busy and enabled flags change only through markBusy, markIdle and markEnabled. Each of these
 * goes through update, which writes both flags and marks the model dirty.
 */
package com.syrino.android.ui.components

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A button's text and state; [clickListener] gets the button when it is pressed. */
class LegacyButtonModel(val text: MNString, var clickListener: MNConsumer<Any>? = null) : BaseComponentModel() {
    var isBusy = false
        private set
    var isEnabled = true
        private set

    fun markBusy() = update(true, isEnabled)

    fun markIdle() = update(false, isEnabled)

    fun markEnabled(enabled: Boolean) = update(isBusy, enabled)

    /**
     * Each public caller passes the other flag through unchanged. For example, markEnabled(false)
     * while busy keeps isBusy true.
     */
    private fun update(busy: Boolean, enabled: Boolean) {
        isBusy = busy
        isEnabled = enabled
        markDirty()
    }
}
