/*
 * Wraps a root view; bind only constructs the binding around it.
 */
package com.syrino.android.databinding

import android.view.View

class ComponentImageBinding(root: View) : RootViewBinding(root) {
    companion object {
        fun bind(view: View) = ComponentImageBinding(view)
    }
}
