package com.syrino.android.app.models.spaces.features.api

import com.google.gson.annotations.SerializedName

/** A space's member directory. */
class MemberList(@SerializedName("parent_id") val parentId: Long = 0)
