/*
 * Wraps a root view; bind is not @JvmStatic, so Java goes through Companion.
 */
package com.syrino.android.databinding

import android.view.View

class ComponentCollectionLinkAttachmentBinding(root: View) : RootViewBinding(root) {
    companion object {
        fun bind(view: View) = ComponentCollectionLinkAttachmentBinding(view)
    }
}
