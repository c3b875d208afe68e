package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

class PostData(@SerializedName("id") val id: Long = 0, @SerializedName("title") val title: String = "", @SerializedName("space_tag") val spaceTag: TagData = TagData()) :
    JsonData()
