/*
 * isFlexSpace compares type exactly with "flex_space". toSpace builds a Space from the hit's own
 * id, not from flexSpace.id. Every nested object defaults to an empty instance, so absent parts
 * are never null.
 */
package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.data.models.Person

/** A search hit: a flex space with the user's roles in it, a member or a post. */
class SearchResultData(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("type") val type: String = "",
    @SerializedName("flex_space") val flexSpace: FlexSpaceData = FlexSpaceData(),
    @SerializedName("user") val user: Person = Person(),
    @SerializedName("post") val post: PostData = PostData(),
) : JsonData() {
    /**
     * The user's roles in the space; each flag is false when the server omits it.
     */
    class FlexSpaceData(
        @SerializedName("id") val id: Long = 0,
        @SerializedName("host") val isHost: Boolean = false,
        @SerializedName("moderator") val isModerator: Boolean = false,
        @SerializedName("member") val isMember: Boolean = false,
    ) : JsonData()

    fun isFlexSpace() = type == "flex_space"

    fun toSpace() = Space(id)
}
