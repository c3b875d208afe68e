/*
 * A conversation and its members. Its id defaults to -1 rather than 0, and memberCount and users
 * are var so they can change after parsing.
 */
package com.syrino.android.data.json.chat

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData
import com.syrino.android.data.models.Person

class ConversationData(
    @SerializedName("id") val id: Long = -1,
    @SerializedName("name") val name: String = "",
    @SerializedName("member_count") var memberCount: Int = 0,
    @SerializedName("users") var users: List<Person> = emptyList(),
) : JsonData()
