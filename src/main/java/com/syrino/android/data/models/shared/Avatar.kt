package com.syrino.android.data.models.shared

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.models.Person

class Avatar(
    @SerializedName("id") val personId: Long = 0,
    @SerializedName("first_name") val firstName: String = "",
    @SerializedName("last_name") val lastName: String = "",
) {
    var updateTrackingMode = false

    val person get() = Person(personId, "$firstName $lastName".trim())

    companion object {
        @JvmStatic
        fun createForPerson(person: Person) = Avatar(person.id, person.fullName)
    }
}
