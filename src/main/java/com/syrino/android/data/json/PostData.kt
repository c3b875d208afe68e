/*
 * Gson fills both the constructor fields and the body fields by their serialized names. Absent
 * fields keep the defaults shown, so the tags and the creator are empty objects rather than
 * missing. The var fields can be changed after parsing: title, the reactions, the user's own
 * reaction, the video thumbnail and status, the recurring flag and the two times.
 */
package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName
import com.syrino.android.features.reactions.data.CurrentUserEmojiReactionData
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.features.reactions.data.EmojiReactionData

/** A post as the server sends it. */
class PostData(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("title") var title: String = "",
    @SerializedName("main_video_external_asset_id") val mainVideoExternalAssetId: String? = null,
    @SerializedName("owning_space_id") val owningSpaceId: Long = 0,
    @SerializedName("course_item") val isCourseItem: Boolean = false,
    @SerializedName("owning_space_tag") val owningSpaceTag: TagData = TagData(),
    @SerializedName("space_tag") val spaceTag: TagData = TagData(),
) : JsonData() {
    /**
     * True unless the JSON set course_item to true.
     */
    fun isNotCourseItem() = !isCourseItem

    @SerializedName("type") val type: String? = null
    /**
     * eventId stays 0 when the JSON has no event_id.
     */
    @SerializedName("event_id") val eventId = 0L
    @SerializedName("muted") val isMuted = false
    @SerializedName("image_url") val imageUrl: String? = null
    @SerializedName("creator") val creator = MemberData()
    /**
     * choices stays empty unless the JSON sends them.
     */
    @SerializedName("choices") val choices: List<PollCard.Choice> = emptyList()
    @SerializedName("prompt_type") val promptType: String? = null
    @SerializedName("reactions") var reactions: List<EmojiReactionData> = emptyList()
    @SerializedName("current_user_reaction") var currentUserReaction = CurrentUserEmojiReactionData()
    @SerializedName("video_thumbnail_url") var videoThumbnailUrl: String? = null
    @SerializedName("video_status") var videoStatus: String? = null
    @SerializedName("recurring") var isRecurring = false
    @SerializedName("created_at") var createdAt = 0L
    @SerializedName("predicted_completion_time") var predictedCompletionTime = 0L
}
