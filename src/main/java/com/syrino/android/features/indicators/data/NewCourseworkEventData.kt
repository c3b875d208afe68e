package com.syrino.android.features.indicators.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/** Realtime event: coursework was added to a course. */
class NewCourseworkEventData(@SerializedName("title") val title: String = "") : JsonData()
