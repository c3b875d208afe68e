/*
 * Gson-mapped reaction tally holding a base emoji, an emojis map and a count.
 */
package com.syrino.android.features.reactions.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

data class EmojiReactionData(
    @SerializedName("base_emoji") val baseEmoji: String = "",
    @SerializedName("emojis") val emojis: Map<String, Int> = mapOf(),
    @SerializedName("count") val count: Int = -1,
) : JsonData() {
    /**
     * A blank baseEmoji makes it empty, and so does a count of zero or the default -1.
     */
    override fun isEmpty(): Boolean {
        return baseEmoji.isBlank() || count <= 0
    }
}
