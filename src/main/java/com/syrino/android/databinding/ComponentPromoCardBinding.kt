/*
 * Holds a layout root as a ViewBinding; bind wraps the view.
 */
package com.syrino.android.databinding

import android.view.View

class ComponentPromoCardBinding(root: View) : RootViewBinding(root) {
    companion object {
        fun bind(view: View) = ComponentPromoCardBinding(view)
    }
}
