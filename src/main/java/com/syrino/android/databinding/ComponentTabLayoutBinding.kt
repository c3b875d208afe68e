package com.syrino.android.databinding

import android.view.View

class ComponentTabLayoutBinding(root: View) : RootViewBinding(root) {
    companion object {
        @JvmStatic
        fun bind(root: View) = ComponentTabLayoutBinding(root)
    }
}
