/*
 * Wraps an inflated layout's root view as a ViewBinding; bind creates one from it.
 */
package com.syrino.android.databinding

import android.view.View

class ComponentSearchInitialStateHeaderBinding(root: View) : RootViewBinding(root) {
    companion object {
        fun bind(view: View) = ComponentSearchInitialStateHeaderBinding(view)
    }
}
