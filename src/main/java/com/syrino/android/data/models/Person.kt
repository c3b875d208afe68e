/*
 * Gson model of a person whose id, name, introduction and badge default to 0 or empty; create
 * copies only a MemberData's id and name, so introduction and badge stay empty.
 */
package com.syrino.android.data.models

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.MemberData

class Person(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val fullName: String = "",
    @SerializedName("introduction") val introduction: String = "",
    @SerializedName("badge") val badge: String = "",
) {
    companion object {
        @JvmStatic
        fun create(member: MemberData) = Person(member.id, member.name)
    }
}
