package com.syrino.android.databinding

import android.view.View

class ComponentExternalOnboardingFooterBinding(root: View) : RootViewBinding(root) {
    companion object {
        @JvmStatic
        fun bind(root: View) = ComponentExternalOnboardingFooterBinding(root)
    }
}
