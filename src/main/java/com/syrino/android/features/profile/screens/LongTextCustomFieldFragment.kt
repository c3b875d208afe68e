/*
 * Edits one long-text custom field of the signed-in user. The field id and title come from the
 * arguments, and the text starts from the stored value. save sends all custom fields back with
 * this one replaced.
 */
package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.User
import com.syrino.android.ui.fragments.MBFragment

class LongTextCustomFieldFragment : MBFragment() {
    /**
     * Kept as a string because customFields is keyed by the id's string form.
     */
    private val fieldId get() = requireArguments().getString(ID)!!
    /**
     * Lazy, so the state lives as long as this fragment instance. It starts empty when the field
     * has no value.
     */
    val text by lazy { TextFieldState(User.current().customFields[fieldId].orEmpty()) }

    override val title get() = MNString.fromString(requireArguments().getString(NAME)!!)

    fun resolveString(res: Int) = getString(res)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(ComposeView(view.context).apply {
            // The text field takes the row's remaining width, beside the title button slot.
            setContent { Row { BasicTextField(text, Modifier.weight(1f)); with(CustomFieldTitleButtonSlot(this@LongTextCustomFieldFragment)) { invoke() } } }
        })
    }

    fun save() = User.current().let {
        // For example, stored {"5": "a"} with fieldId "7" and text "b" sends {"5": "a", "7": "b"}.
        // Completion runs GutterActionHandler(23).
        it.update(mapOf("custom_fields" to it.customFields + (fieldId to text.text.toString()))) { GutterActionHandler(23)() }
    }

    companion object {
        private const val ID = "id"
        private const val NAME = "name"

        fun create(field: Network.CustomField) = LongTextCustomFieldFragment().apply { arguments = bundleOf(ID to "${field.id}", NAME to field.name) }
    }
}
