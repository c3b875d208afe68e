/*
 * Plain emoji record: its character, group, subgroup, English names and keywords.
 */
package com.syrino.android.features.reactions.data

data class Emoji(
    val char: String,
    val group: String,
    val subgroup: String,
    val names: EmojiNames,
    val keywords: EmojiKeywords,
)
