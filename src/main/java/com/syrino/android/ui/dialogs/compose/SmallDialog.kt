package com.syrino.android.ui.dialogs.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

/** A small dialog whose body is a composition built with [SmallDialogScope]'s pieces. */
class SmallDialog : BaseSmallDialog() {
    private val scope = SmallDialogScope(this)
    private var content: @Composable SmallDialogScope.() -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply { setContent { Column { content(scope) } } }

    companion object {
        @JvmStatic
        fun show(content: @Composable SmallDialogScope.() -> Unit) = SmallDialog().also { it.content = content; it.show() }
    }
}
