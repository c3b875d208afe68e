/*
 * Builds a vertical layout holding a search field, a list of matching emojis and the full
 * EmojiPickerView. Each text change lowercases the term and rebuilds the list from
 * UnicodeEmojiService.emojis. Both a tap on a listed emoji and a pick in the EmojiPickerView go to
 * the same ForwardingConsumer, so they reach the model the same way.
 */
package com.syrino.android.features.reactions.services

import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.core.widget.doAfterTextChanged
import androidx.emoji2.emojipicker.EmojiPickerView
import androidx.emoji2.emojipicker.EmojiViewItem
import app.emoji.ForwardingConsumer

/** The emojis whose name or a keyword holds the term typed, and [EmojiPickerView]; a pick reaches [model]. */
class DefaultEmojiPicker(context: Context, val model: Model) {
    class Model(val onEmojiSelected: (String) -> Unit)

    /**
     * Declared before view because view's initializer registers it with the EmojiPickerView;
     * Kotlin runs property initializers in order, so a later declaration would still be null
     * there.
     */
    private val onPicked = ForwardingConsumer(this, 0)
    /**
     * Also declared before view, whose initializer adds this layout and calls find, which clears
     * and fills it.
     */
    private val found = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    @Suppress("UNCHECKED_CAST")
    val view = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(EditText(context).apply { doAfterTextChanged { find("$it".lowercase()) } })
        addView(found)
        // The cast only checks that the consumer is an androidx Consumer; the EmojiViewItem type
        // argument is erased at runtime.
        addView(EmojiPickerView(context).apply { setOnEmojiPickedListener(onPicked as Consumer<EmojiViewItem>) })
        find("")
    }

    /**
     * All previous rows are removed first, so each call shows only the current matches. The term
     * arrives lowercased from the text watcher, and matching is plain substring containment: "cat"
     * matches any name or keyword that contains it, such as "category".
     */
    private fun find(term: String) {
        found.removeAllViews()
        UnicodeEmojiService.emojis.filter { term in it.names.en || it.keywords.en.any { term in it } }.forEach { emoji ->
            found.addView(TextView(found.context).apply {
                text = "${emoji.char} ${emoji.names.en}"
                // A listed emoji is wrapped in an EmojiViewItem with an empty variant list, so it
                // travels the same path as a pick made in the picker view.
                setOnClickListener { onPicked.accept(EmojiViewItem(emoji.char, emptyList())) }
            })
        }
    }
}
