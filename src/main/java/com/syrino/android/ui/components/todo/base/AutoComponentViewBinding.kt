package com.syrino.android.ui.components.todo.base

import androidx.viewbinding.ViewBinding

/** Holds a component's view binding once it is made. */
class AutoComponentViewBinding {
    var binding: ViewBinding? = null
}
