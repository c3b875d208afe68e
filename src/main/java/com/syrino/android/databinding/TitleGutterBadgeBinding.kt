package com.syrino.android.databinding

import android.view.View

class TitleGutterBadgeBinding(root: View) : RootViewBinding(root) {
    companion object {
        @JvmStatic
        fun bind(root: View) = TitleGutterBadgeBinding(root)
    }
}
