/*
 * Hosts a DefaultEmojiPicker as the dialog's content, built anew on each onCreateView. In the
 * model's callback, onPicked receives the emoji before dismiss runs.
 */
package com.syrino.android.features.reactions.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.syrino.android.features.reactions.services.DefaultEmojiPicker
import com.syrino.android.ui.dialogs.MBDialog

/** Picks an emoji: it goes to [onPicked], and the dialog closes. */
class EmojiPickerDialog(private val onPicked: (String) -> Unit) : MBDialog() {
    /**
     * Assigned only in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var picker: DefaultEmojiPicker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DefaultEmojiPicker(requireContext(), DefaultEmojiPicker.Model { onPicked(it); dismiss() }).also { picker = it }.view
}
