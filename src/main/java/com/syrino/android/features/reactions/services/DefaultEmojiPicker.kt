package com.syrino.android.features.reactions.services

import android.content.Context
import androidx.core.util.Consumer
import androidx.emoji2.emojipicker.EmojiPickerView
import androidx.emoji2.emojipicker.EmojiViewItem
import app.emoji.ForwardingConsumer

/** The emoji picker: the emoji picked in [view] reaches [model]. */
class DefaultEmojiPicker(context: Context, val model: Model) {
    class Model(val onEmojiSelected: (String) -> Unit)

    @Suppress("UNCHECKED_CAST")
    val view = EmojiPickerView(context).apply {
        setOnEmojiPickedListener(ForwardingConsumer(this@DefaultEmojiPicker, 0) as Consumer<EmojiViewItem>)
    }
}
