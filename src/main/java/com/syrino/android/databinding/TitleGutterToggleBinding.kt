/*
 * Wraps a layout root as a ViewBinding; bind creates one.
 */
package com.syrino.android.databinding

import android.view.View

class TitleGutterToggleBinding(root: View) : RootViewBinding(root) {
    companion object {
        fun bind(root: View) = TitleGutterToggleBinding(root)
    }
}
