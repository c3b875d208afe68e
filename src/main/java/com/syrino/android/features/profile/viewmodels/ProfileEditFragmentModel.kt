package com.syrino.android.features.profile.viewmodels

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.User
import com.syrino.android.features.aboutmegenerator.usecases.GetAboutMeQuestionsImpl
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.profile.models.GeneratedAboutMeState
import com.syrino.android.features.profile.models.ProfileEditTextFields
import com.syrino.android.features.profile.models.ScrollTargetState
import com.syrino.android.features.profile.models.UserState
import com.syrino.android.features.profile.screens.GutterActionHandler
import com.syrino.android.features.profile.screens.PhotoLibrary
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.utils.DialogUtil

/** The signed-in user's profile as edited: its fields, saved to the server. */
class ProfileEditFragmentModel(private val getAboutMeQuestions: GetAboutMeQuestionsImpl) : ViewModel() {
    private val user = User.current()

    val userState = UserState.Success(user, ::save, ::setCoverPhoto, GutterActionHandler(26),
        ScrollTargetState(ProfileEditScrollTarget.None) {}, GeneratedAboutMeState.Default(::suggestIntroduction),
        ProfileEditTextFields(TextFieldState(user.firstName), TextFieldState(user.lastName), TextFieldState(user.miniBio),
            TextFieldState(user.introductionText)))

    private fun save(fields: ProfileEditTextFields) = user.update(mapOf("first_name" to fields.firstName.text.toString(),
        "last_name" to fields.lastName.text.toString(), "mini_bio" to fields.miniBio.text.toString(),
        "introduction" to fields.introduction.text.toString())) { ToastUtil.showSuccess(R.string.profile_saved) }

    private fun setCoverPhoto(photo: PhotoLibrary) = user.update(mapOf("cover_photo" to photo.uri))

    /** Puts the introduction questions in [field], for the user to answer. */
    private fun suggestIntroduction(field: TextFieldState) =
        getAboutMeQuestions(MNConsumer { field.setTextAndPlaceCursorAtEnd(it.joinToString("\n")) }, MNConsumer(DialogUtil::showError))

    class Factory(private val getAboutMeQuestions: GetAboutMeQuestionsImpl) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = ProfileEditFragmentModel(getAboutMeQuestions) as T
    }
}
