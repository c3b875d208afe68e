/*
 * Holds the editable text of four profile fields as Compose text states.
 */
package com.syrino.android.features.profile.models

import androidx.compose.foundation.text.input.TextFieldState
import com.syrino.android.data.models.User

class ProfileEditTextFields(
    val firstName: TextFieldState,
    val lastName: TextFieldState,
    val miniBio: TextFieldState,
    val introduction: TextFieldState,
) {
    /**
     * Seeds each field from the user's stored value.
     */
    constructor(user: User) : this(TextFieldState(user.firstName), TextFieldState(user.lastName), TextFieldState(user.miniBio),
        TextFieldState(user.introductionText))
}
