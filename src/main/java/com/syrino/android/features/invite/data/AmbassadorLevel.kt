package com.syrino.android.features.invite.data

import com.google.gson.annotations.SerializedName

/** A level of inviting members; reached once [isAchieved]. */
class AmbassadorLevel(@SerializedName("id") val id: Long = 0, @SerializedName("achieved") val isAchieved: Boolean = false)
