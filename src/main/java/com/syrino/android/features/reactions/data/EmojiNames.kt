/*
 * Inline wrapper that gives an emoji's English name its own type.
 */
package com.syrino.android.features.reactions.data

@JvmInline
value class EmojiNames(
    val en: String,
)
