package com.syrino.android.databinding

import android.view.View

class ComponentPlanLinkSmallAttachmentBinding(root: View) : RootViewBinding(root) {
    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentPlanLinkSmallAttachmentBinding(view)
    }
}
