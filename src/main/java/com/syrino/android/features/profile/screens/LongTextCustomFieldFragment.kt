package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.User
import com.syrino.android.ui.fragments.MBFragment

/** Edits the signed-in user's long text answer to one of the network's custom fields. */
class LongTextCustomFieldFragment : MBFragment() {
    private val fieldId get() = requireArguments().getLong(FIELD_ID).toString()
    val text by lazy { TextFieldState(User.current().customFields[fieldId].orEmpty()) }

    fun resolveString(@StringRes res: Int) = getString(res)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(ComposeView(requireContext()).apply {
            setContent {
                Column {
                    Row {
                        BasicText(requireArguments().getString(FIELD_NAME)!!, Modifier.weight(1f))
                        with(CustomFieldTitleButtonSlot(this@LongTextCustomFieldFragment)) { invoke() }
                    }
                    BasicTextField(text)
                }
            }
        })
    }

    /** Stores the answer on the server, then goes back. */
    fun save() {
        val user = User.current()
        user.update(mapOf("custom_fields" to user.customFields + (fieldId to text.text.toString()))) { FragmentNavigator.handleBackPressed() }
    }

    companion object {
        private const val FIELD_ID = "field_id"
        private const val FIELD_NAME = "field_name"

        fun create(field: Network.CustomField) =
            LongTextCustomFieldFragment().apply { arguments = bundleOf(FIELD_ID to field.id, FIELD_NAME to field.name) }
    }
}
