/*
 * Wraps an inflated layout's root view as a ViewBinding; bind creates one.
 */
package com.syrino.android.databinding

import android.view.View

class ComponentSplitContainerBinding(root: View) : RootViewBinding(root) {
    companion object {
        fun bind(view: View) = ComponentSplitContainerBinding(view)
    }
}
