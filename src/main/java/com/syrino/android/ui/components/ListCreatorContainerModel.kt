/*
 * Settings for ListCreatorContainerComponent: the item cap (Int.MAX_VALUE by default), the toast
 * text shown at the cap, and the Add button's action.
 */
package com.syrino.android.ui.components

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ListCreatorContainerModel : BaseComponentModel() {
    var maxSize = Int.MAX_VALUE
    var maxItemReachedText = MNString.EMPTY
    var onNewButtonClicked: () -> Unit = {}
}
