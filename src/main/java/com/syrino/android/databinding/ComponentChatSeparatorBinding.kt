/*
 * Wraps a root view; bind is reached from Java only through Companion.
 */
package com.syrino.android.databinding

import android.view.View

class ComponentChatSeparatorBinding(root: View) : RootViewBinding(root) {
    companion object {
        fun bind(view: View) = ComponentChatSeparatorBinding(view)
    }
}
