/*
 * A chat message's type defaults to "text" when the field is absent.
 */
package com.syrino.android.data.json.chat

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData
import com.syrino.android.data.models.Person

/** A chat message; [createdAt] in epoch seconds. */
class ChatMessageData(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("user") val user: Person = Person(),
    @SerializedName("text") val text: String = "",
    @SerializedName("type") val type: String = "text",
    @SerializedName("created_at") val createdAt: Long = 0,
) : JsonData() {
    /**
     * Measured with the device clock: 1_700_000_060_000 ms now and a createdAt of 1_700_000_000
     * give 60. The result is negative if createdAt lies ahead of the device clock.
     */
    val ageInSeconds get() = System.currentTimeMillis() / 1000 - createdAt
}
