package com.syrino.android.app.models.spaces.api

import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName
import com.syrino.android.features.live.models.ParticipantPresence
import java.io.Serializable

class LiveSpace(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") var name: String = "",
) : BaseObservable(), Serializable {
    @Transient
    val participantPresence = ParticipantPresence()
}
