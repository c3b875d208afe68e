package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/** Where the next page of posts starts, if there is one. */
class MorePostsData(@SerializedName("next") val next: String? = null) : JsonData()
