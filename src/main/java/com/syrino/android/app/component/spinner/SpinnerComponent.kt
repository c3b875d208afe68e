package com.syrino.android.app.component.spinner

import com.syrino.android.ui.components.todo.base.PlainComponent

class SpinnerComponent : PlainComponent()
