package com.syrino.android.data.json.user

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/** Realtime event: a request to join was answered ("approved" or "rejected"). */
class InviteRequestUpdateData(@SerializedName("status") val status: String? = null) : JsonData()
