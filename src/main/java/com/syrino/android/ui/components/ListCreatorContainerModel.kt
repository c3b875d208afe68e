package com.syrino.android.ui.components

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A list the user fills item by item: at most [maxSize] items, [onNewButtonClicked] asked for one more. */
class ListCreatorContainerModel : BaseComponentModel() {
    var maxSize = Int.MAX_VALUE
    var maxItemReachedText: MNString = MNString.EMPTY
    var onNewButtonClicked: () -> Unit = {}
}
