package com.syrino.android.ui.components

import com.syrino.android.databinding.RootViewBinding
import com.syrino.android.ui.components.todo.base.PlainComponent

class ImageBoxComponent : PlainComponent() {
    fun binding() = RootViewBinding(rootView)
}
