package com.syrino.android.ui.dialogs.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.syrino.android.ui.dialogs.MBDialog

/** A small dialog whose body is a composition run in a [SmallDialogScope]. */
class SmallDialog : MBDialog() {
    private var content: @Composable SmallDialogScope.() -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent { Column(Modifier.padding(16.dp)) { SmallDialogScope(this@SmallDialog).content() } }
        }

    companion object {
        fun create(content: @Composable SmallDialogScope.() -> Unit) = SmallDialog().also { it.content = content }
    }
}
