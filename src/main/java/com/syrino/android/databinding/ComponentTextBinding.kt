/*
 * Wraps a layout root as a ViewBinding; bind creates one.
 */
package com.syrino.android.databinding

import android.view.View

class ComponentTextBinding(root: View) : RootViewBinding(root) {
    companion object {
        fun bind(root: View) = ComponentTextBinding(root)
    }
}
