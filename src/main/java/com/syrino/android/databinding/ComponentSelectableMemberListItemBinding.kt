/*
 * Holds a layout's root view as a ViewBinding; bind wraps the given view too.
 */
package com.syrino.android.databinding

import android.view.View

class ComponentSelectableMemberListItemBinding(root: View) : RootViewBinding(root) {
    companion object {
        fun bind(view: View) = ComponentSelectableMemberListItemBinding(view)
    }
}
