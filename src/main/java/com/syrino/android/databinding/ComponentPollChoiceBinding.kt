/*
 * Wraps a layout's root view as a ViewBinding; bind is static for Java callers.
 */
package com.syrino.android.databinding

import android.view.View

class ComponentPollChoiceBinding(root: View) : RootViewBinding(root) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentPollChoiceBinding(view)
    }
}
