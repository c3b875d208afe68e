package com.syrino.android.features.profile.constants

import java.io.Serializable

/** The part of the profile editor to scroll to when it opens. */
sealed class ProfileEditScrollTarget : Serializable {
    data object None : ProfileEditScrollTarget()

    data object LocationPicker : ProfileEditScrollTarget()

    data class CustomField(val customFieldId: Long) : ProfileEditScrollTarget()
}
