/*
 * A PlainComponent whose binding() call makes a new image-box binding on every call, where other
 * components keep a lazy one.
 */
package com.syrino.android.ui.components

import app.binding.ComponentBinder2
import com.syrino.android.databinding.ComponentImageBoxBinding
import com.syrino.android.ui.components.todo.base.PlainComponent

class ImageBoxComponent : PlainComponent() {
    fun binding() = ComponentBinder2(this, 22)() as ComponentImageBoxBinding
}
