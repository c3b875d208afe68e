package com.syrino.android.data.json.space

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData
import com.syrino.android.data.json.MemberData

/** A group of members that the server put together. */
class GeneratedSegmentData(@SerializedName("members") val members: List<MemberData> = emptyList()) : JsonData()
