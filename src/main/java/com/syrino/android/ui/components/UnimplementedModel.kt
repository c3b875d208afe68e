/*
 * Holds the message, the hidden flag and an optional dismiss action. gone() sets the flag without
 * markDirty, so the view hides only at its next render. signalDismissClick does nothing when no
 * action is set.
 */
package com.syrino.android.ui.components

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class UnimplementedModel(var onDismissClicked: MNAction? = null) : BaseComponentModel() {
    var message = MNString.fromStringRes(R.string.unimplemented_content)
    var isGone = false

    fun gone() {
        isGone = true
    }

    fun signalDismissClick() = onDismissClicked?.run()
}
