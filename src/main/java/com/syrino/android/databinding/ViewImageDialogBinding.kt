package com.syrino.android.databinding

import android.view.View
import com.syrino.android.R

/** The image dialog: its spinner shows while the image loads. */
class ViewImageDialogBinding(root: View) : RootViewBinding(root) {
    val spinner: View = root.findViewById(R.id.spinner)
}
