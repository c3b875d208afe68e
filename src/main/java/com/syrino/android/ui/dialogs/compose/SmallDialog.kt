package com.syrino.android.ui.dialogs.compose

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError

/** A small dialog whose body is a composition built with [SmallDialogScope]'s pieces. */
class SmallDialog : BaseSmallDialog() {
    private val scope = SmallDialogScope(this)
    private var content: @Composable SmallDialogScope.() -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply { setContent { Column { content(scope) } } }

    fun getViewContext(): Context = requireContext()

    companion object {
        @JvmStatic
        fun showError(message: MNString) = show { Title(MNString.fromStringRes(R.string.error_title)); Subtitle(message) }

        @JvmStatic
        fun showError(error: CommandError) = showError(error.message?.let(MNString::fromString) ?: MNString.fromStringRes(R.string.error_generic))

        @JvmStatic
        fun show(content: @Composable SmallDialogScope.() -> Unit) = SmallDialog().also { it.content = content; it.show() }
    }
}
