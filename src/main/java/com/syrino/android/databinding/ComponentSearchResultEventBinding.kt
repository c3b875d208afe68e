/*
 * Wraps an inflated layout's root view as a ViewBinding; bind creates one.
 */
package com.syrino.android.databinding

import android.view.View

class ComponentSearchResultEventBinding(root: View) : RootViewBinding(root) {
    companion object {
        fun bind(view: View) = ComponentSearchResultEventBinding(view)
    }
}
