/*
 * Wraps a layout's root view as a ViewBinding; bind is static for Java callers.
 */
package com.syrino.android.databinding

import android.view.View

class ComponentNetworkListItemBinding(root: View) : RootViewBinding(root) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentNetworkListItemBinding(view)
    }
}
