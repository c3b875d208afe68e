/*
 * Holds a text field's input, error flag and left message. markPropertyChanged re-renders the
 * owning component whatever name it is given.
 */
package com.syrino.android.ui.components.input

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class TextInputModel(var inputText: MNString = MNString.EMPTY) : BaseComponentModel() {
    var hasError = false
    var leftMessageText = MNString.EMPTY

    fun markPropertyChanged(name: String) = markDirty()
}
