/*
 * Gson model for a member list feature, carrying parent_id, with a default of 0.
 */
package com.syrino.android.app.models.spaces.features.api

import com.google.gson.annotations.SerializedName

class MemberList(@SerializedName("parent_id") val parentId: Long = 0)
