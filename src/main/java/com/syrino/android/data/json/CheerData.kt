/*
 * A cheer with its id and its creation time kept as a string.
 */
package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

class CheerData : JsonData() {
    @SerializedName("id") var id = 0L
    @SerializedName("created_at") var createdAt = ""
}
