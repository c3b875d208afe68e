/*
 * Gson-mapped payload pairing a targetable_id with a list of emoji reactions; fields missing from
 * the JSON keep 0 and an empty list.
 */
package com.syrino.android.features.reactions.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

class UpdatedReactionsData(
    @SerializedName("targetable_id") val targetableId: Long = 0,
    @SerializedName("reactions") val reactions: List<EmojiReactionData> = emptyList(),
) : JsonData()
