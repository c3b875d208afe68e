package com.syrino.android.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

open class RootViewBinding(private val root: View) : ViewBinding {
    override fun getRoot() = root
}
