package com.syrino.android.app.component.floatingactionbutton

import com.syrino.android.ui.components.todo.base.PlainComponent

class FloatingActionButtonComponent : PlainComponent()
