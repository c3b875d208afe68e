package com.syrino.android.data.json.user

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/** A join request's new status, as the server pushes it. */
class InviteRequestUpdateData(@SerializedName("status") val status: String? = null) : JsonData()
