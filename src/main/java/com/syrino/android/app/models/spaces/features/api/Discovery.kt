package com.syrino.android.app.models.spaces.features.api

import com.google.gson.annotations.SerializedName

/** What a space offers to join. */
class Discovery(@SerializedName("parent_id") val parentId: Long = 0)
