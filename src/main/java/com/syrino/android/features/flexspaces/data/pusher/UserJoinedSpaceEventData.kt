/*
 * Payload of a realtime event naming the user who joined a space.
 */
package com.syrino.android.features.flexspaces.data.pusher

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

class UserJoinedSpaceEventData(@SerializedName("user_name") val userName: String = "") : JsonData()
