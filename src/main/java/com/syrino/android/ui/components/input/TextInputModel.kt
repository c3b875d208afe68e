package com.syrino.android.ui.components.input

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A text field's content. */
class TextInputModel(var inputText: MNString = MNString.EMPTY) : BaseComponentModel()
