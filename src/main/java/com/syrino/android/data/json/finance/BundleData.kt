/*
 * A bundle whose fields are all var and defaulted: id 0, empty name and archive time, and no
 * avatars.
 */
package com.syrino.android.data.json.finance

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

class BundleData : JsonData() {
    @SerializedName("id") var id = 0L
    @SerializedName("name") var name = ""
    @SerializedName("archived_at") var archivedAt = ""
    @SerializedName("avatar_urls") var avatarUrls: List<String> = emptyList()
}
