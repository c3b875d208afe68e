package com.syrino.android.features.reactions.services

import com.syrino.android.features.reactions.data.Emoji

/** The Unicode emojis loaded from assets by `loadUnicodeEmojis`. */
object UnicodeEmojiService {
    var isInitialized: Boolean = false
    var emojis: List<Emoji> = emptyList()
    var emojisByGroup: Map<String, List<Emoji>> = emptyMap()
}
