package com.syrino.android.ui.components.input

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class TextInputModel(var inputText: MNString = MNString.EMPTY) : BaseComponentModel() {
    var hasError = false
    /** The note under the field, on the left. */
    var leftMessageText = MNString.EMPTY

    /** Shows the change of the property [name]. */
    fun markPropertyChanged(name: String) = markDirty()
}
