/*
 * Wraps a layout's root view as a ViewBinding; bind is static for Java.
 */
package com.syrino.android.databinding

import android.view.View

class ComponentStoryBinding(root: View) : RootViewBinding(root) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentStoryBinding(view)
    }
}
