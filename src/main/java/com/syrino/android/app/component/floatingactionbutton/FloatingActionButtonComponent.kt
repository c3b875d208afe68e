package com.syrino.android.app.component.floatingactionbutton

import app.ixdetro.CaseDispatchFunction
import com.syrino.android.databinding.ComponentFloatingActionButtonBinding
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class FloatingActionButtonComponent(model: TextModel = TextModel()) : TextComponent(model) {
    override fun bindText() = CaseDispatchFunction(this, 14)() as ComponentFloatingActionButtonBinding
}
