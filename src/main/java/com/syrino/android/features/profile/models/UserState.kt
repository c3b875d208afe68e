/*
 * The profile editor's state. Success carries the user, the editor callbacks and the text being
 * edited.
 */
package com.syrino.android.features.profile.models

import com.syrino.android.data.models.User
import com.syrino.android.features.profile.screens.PhotoLibrary

sealed class UserState {
    /**
     * textFields defaults to fields seeded from user, so editing starts from the stored values.
     */
    class Success(
        val user: User,
        val onSave: (ProfileEditTextFields) -> Unit,
        val onCoverPhoto: (PhotoLibrary) -> Unit,
        val onAvatarClick: () -> Any?,
        val scrollTarget: ScrollTargetState,
        val generatedAboutMe: GeneratedAboutMeState,
        val textFields: ProfileEditTextFields = ProfileEditTextFields(user),
    ) : UserState()
}
