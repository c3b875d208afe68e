/*
 * Wraps a root view; bind is @JvmStatic, so Java callers skip Companion.
 */
package com.syrino.android.databinding

import android.view.View

class ComponentComposerToolbarOptionMenuBinding(root: View) : RootViewBinding(root) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentComposerToolbarOptionMenuBinding(view)
    }
}
