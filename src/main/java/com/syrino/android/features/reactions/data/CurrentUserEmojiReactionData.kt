/*
 * Gson-mapped record of the current user's reaction, read from the base_emoji and emoji keys.
 */
package com.syrino.android.features.reactions.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.TargetableData

data class CurrentUserEmojiReactionData(
    @SerializedName("base_emoji") val baseEmoji: String = "",
    @SerializedName("emoji") val emoji: String = "",
) : TargetableData() {
    /**
     * Counts as empty when baseEmoji is blank, whatever emoji holds.
     */
    override fun isEmpty(): Boolean {
        return baseEmoji.isBlank()
    }
}
