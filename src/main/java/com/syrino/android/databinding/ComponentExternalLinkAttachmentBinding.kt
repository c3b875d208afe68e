/*
 * Wraps a root view; bind is not @JvmStatic, so Java goes through Companion.
 */
package com.syrino.android.databinding

import android.view.View

class ComponentExternalLinkAttachmentBinding(root: View) : RootViewBinding(root) {
    companion object {
        fun bind(view: View) = ComponentExternalLinkAttachmentBinding(view)
    }
}
