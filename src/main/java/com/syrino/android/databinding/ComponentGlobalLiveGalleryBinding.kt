/*
 * Wraps a root view; bind is @JvmStatic, so Java can call it statically.
 */
package com.syrino.android.databinding

import android.view.View

class ComponentGlobalLiveGalleryBinding(root: View) : RootViewBinding(root) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentGlobalLiveGalleryBinding(view)
    }
}
