/*
 * Holds a layout's root view as a ViewBinding; bind wraps the given view.
 */
package com.syrino.android.databinding

import android.view.View

class ComponentProductListItemPriceBinding(root: View) : RootViewBinding(root) {
    companion object {
        fun bind(view: View) = ComponentProductListItemPriceBinding(view)
    }
}
