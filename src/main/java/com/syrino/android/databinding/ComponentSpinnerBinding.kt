package com.syrino.android.databinding

import android.view.View

class ComponentSpinnerBinding(root: View) : RootViewBinding(root) {
    companion object {
        @JvmStatic
        fun bind(root: View) = ComponentSpinnerBinding(root)
    }
}
