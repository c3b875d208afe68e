package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/** An item in a course's table of contents; [promptType] "quiz" marks a quiz. */
class CourseContentTinyData(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("prompt_type") val promptType: String? = null,
) : JsonData()
