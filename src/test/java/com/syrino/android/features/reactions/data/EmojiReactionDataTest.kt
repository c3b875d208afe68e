/*
 * Checks that Gson fills both reaction types from their snake_case JSON names, and checks the
 * rules for isEmpty.
 */
package com.syrino.android.features.reactions.data

import com.google.gson.Gson
import org.junit.Assert.*
import org.junit.Test

class EmojiReactionDataTest {
    @Test
    fun parsesBySerializedNames() {
        val data = Gson().fromJson("""{"base_emoji":"👍","emojis":{"👍":2,"👍🏽":1},"count":3}""", EmojiReactionData::class.java)
        assertEquals(EmojiReactionData("👍", mapOf("👍" to 2, "👍🏽" to 1), 3), data)
        val mine = Gson().fromJson("""{"base_emoji":"👍","emoji":"👍🏽"}""", CurrentUserEmojiReactionData::class.java)
        assertEquals(CurrentUserEmojiReactionData("👍", "👍🏽"), mine)
    }

    @Test
    fun emptyRules() {
        // A blank base emoji counts as empty even with a count, and a zero count makes a real
        // emoji empty.
        assertTrue(EmojiReactionData(" ", count = 2).isEmpty())
        assertTrue(EmojiReactionData("👍", count = 0).isEmpty())
        assertFalse(EmojiReactionData("👍", count = 1).isEmpty())
        // For the current user's data, a missing base emoji makes it empty even when emoji is set.
        assertTrue(CurrentUserEmojiReactionData(emoji = "👍").isEmpty())
        assertFalse(CurrentUserEmojiReactionData(baseEmoji = "👍").isEmpty())
    }
}
