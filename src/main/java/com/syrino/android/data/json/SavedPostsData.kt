package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/** The ids of the posts a user saved. */
data class SavedPostsData(@SerializedName("saved_post_ids") val savedPostIds: List<Long> = emptyList()) : JsonData()
