/*
 * Holds a layout root as a ViewBinding; bind wraps the view.
 */
package com.syrino.android.databinding

import android.view.View

class ComponentSearchBarBinding(root: View) : RootViewBinding(root) {
    companion object {
        fun bind(root: View) = ComponentSearchBarBinding(root)
    }
}
