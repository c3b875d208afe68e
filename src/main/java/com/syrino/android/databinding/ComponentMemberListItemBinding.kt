package com.syrino.android.databinding

import android.view.View

class ComponentMemberListItemBinding(root: View) : RootViewBinding(root) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentMemberListItemBinding(view)
    }
}
