/*
 * Wraps a layout root as a ViewBinding; bind creates one.
 */
package com.syrino.android.databinding

import android.view.View

class CompositeContainerBinding(root: View) : RootViewBinding(root) {
    companion object {
        fun bind(view: View) = CompositeContainerBinding(view)
    }
}
