package com.syrino.android.features.gamification.data

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/** The user's points changed; [message] tells how. */
class GamificationSummaryUpdatedData(@SerializedName("message") val message: String = "") : JsonData()
