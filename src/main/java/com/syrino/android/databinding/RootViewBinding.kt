package com.syrino.android.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** A binding of a layout whose views its users don't look up: just the root. */
open class RootViewBinding(private val root: View) : ViewBinding {
    override fun getRoot() = root
}
