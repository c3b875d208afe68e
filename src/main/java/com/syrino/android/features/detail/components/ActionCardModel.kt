/*
 * Carries a card's fixed title, a mutable enabled flag and an optional click action. signalClick
 * runs the action when one is set and does nothing when it is null.
 */
package com.syrino.android.features.detail.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ActionCardModel(val title: String, var isEnabled: Boolean = true, var onClick: MNAction? = null) : BaseComponentModel() {
    fun signalClick() = onClick?.run()
}
