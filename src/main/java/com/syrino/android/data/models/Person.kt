package com.syrino.android.data.models

import com.google.gson.annotations.SerializedName

class Person(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val fullName: String = "",
    @SerializedName("introduction") val introduction: String = "",
    @SerializedName("badge") val badge: String = "",
)
