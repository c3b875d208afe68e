package com.syrino.android.features.feed.models

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

class PollCard(@SerializedName("id") val id: Long = 0, @SerializedName("choices") private val choiceList: List<Choice> = emptyList()) : JsonData() {
    val choices get() = Choices(choiceList)

    class Choice(@SerializedName("id") val id: Long = 0, @SerializedName("text") val text: String = "") : JsonData()

    class Choices(val rawDataList: List<Choice>) {
        fun getShortDisplayString(id: Long) = rawDataList.first { it.id == id }.text.take(20)
    }
}
