/*
 * Tracks whether the welcome detail block is hidden; the close button hides it, and toggleGone
 * sets either state.
 */
package com.syrino.android.features.welcomechecklist.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

class WelcomeDetailModel : BaseComponentModel() {
    var gone = false
        private set

    fun signalOnCloseButtonClick() = toggleGone(true)

    fun toggleGone(gone: Boolean) {
        this.gone = gone
        markDirty()
    }
}
