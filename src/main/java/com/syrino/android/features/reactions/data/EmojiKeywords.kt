/*
 * Inline wrapper that gives an emoji's English keyword list its own type.
 */
package com.syrino.android.features.reactions.data

@JvmInline
value class EmojiKeywords(
    val en: List<String>
)
