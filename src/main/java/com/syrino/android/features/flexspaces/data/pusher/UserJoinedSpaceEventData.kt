package com.syrino.android.features.flexspaces.data.pusher

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/** Realtime event: a member joined a space. */
class UserJoinedSpaceEventData(@SerializedName("user_name") val userName: String = "") : JsonData()
