/*
 * Gson avatar model of an id and name parts; person joins the parts with a space and trims the
 * result.
 */
package com.syrino.android.data.models.shared

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.models.Person

class Avatar(
    @SerializedName("id") val personId: Long = 0,
    @SerializedName("first_name") val firstName: String = "",
    @SerializedName("last_name") val lastName: String = "",
) {
    var updateTrackingMode = false

    /** Which of a member's states an avatar follows live. */
    enum class UpdateTrackingMode { BLOCKED_ONLY, ALL_STATUS, PRESENCE_ONLY }

    /**
     * The trim removes the gap when a part is empty, e.g. "Ann" and "" give "Ann".
     */
    val person get() = Person(personId, "$firstName $lastName".trim())

    companion object {
        // The whole fullName goes into firstName and lastName stays empty, so person returns it
        // trimmed.
        @JvmStatic
        fun createForPerson(person: Person) = Avatar(person.id, person.fullName)

        @JvmStatic
        fun createForPerson(member: MemberData) = Avatar(member.id, member.name)
    }
}
