package com.syrino.android.features.profile.viewmodels

import android.os.Bundle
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
import com.syrino.android.models.utils.ToastUtil
import kotlinx.coroutines.Deferred

class ProfileEditFragmentModel(private val getAboutMeQuestions: GetAboutMeQuestionsImpl) : ViewModel() {
    private val user = User.current()
    private val fields = with(user) { listOf(firstName, lastName, miniBio, introductionText).map(::TextFieldState) }

    val userState = UserState.Success(user,
        { user.update(KEYS.zip(fields) { key, field -> key to field.text.toString() }.toMap()) { ToastUtil.showSuccess(R.string.profile_saved) } },
        { user.update(mapOf("cover_photo" to it.uri)) }, GutterActionHandler(26), ScrollTargetState(ProfileEditScrollTarget.None) {},
        // the introduction questions, for the user to answer
        GeneratedAboutMeState.Default { field -> getAboutMeQuestions(MNConsumer { field.setTextAndPlaceCursorAtEnd(it.joinToString("\n")) }) },
        ProfileEditTextFields(fields[0], fields[1], fields[2], fields[3]))

    /** The place picked in the location drilldown, once it is picked. */
    var locationDrilldownResult: Deferred<Bundle>? = null

    class Factory(private val getAboutMeQuestions: GetAboutMeQuestionsImpl) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = ProfileEditFragmentModel(getAboutMeQuestions) as T
    }

    private companion object {
        val KEYS = listOf("first_name", "last_name", "mini_bio", "introduction")
    }
}
