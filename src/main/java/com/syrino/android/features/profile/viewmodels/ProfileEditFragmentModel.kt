/*
 * Holds the profile editor's state in a ViewModel. The user state lives in Compose state, so
 * composables that read userState recompose when it is replaced. Two Deferred bundle slots start
 * null. The factory builds the model with the about-me questions use case.
 */
package com.syrino.android.features.profile.viewmodels

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.promo.SwitchRunnable
import com.syrino.android.features.aboutmegenerator.usecases.GetAboutMeQuestionsImpl
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.profile.models.ScrollTargetState
import com.syrino.android.features.profile.models.UserState
import kotlinx.coroutines.Deferred

class ProfileEditFragmentModel(val getAboutMeQuestions: GetAboutMeQuestionsImpl) : ViewModel() {
    private val state = mutableStateOf<UserState?>(null)
    /**
     * The backing state starts null, so reading userState before the first assignment throws
     * NullPointerException from the !! check.
     */
    var userState: UserState
        get() = state.value!!
        set(value) {
            state.value = value
        }

    var aboutMeSuggestionResult: Deferred<Bundle>? = null

    var locationDrilldownResult: Deferred<Bundle>? = null

    init {
        // Runs at construction with a fresh scroll-target state that starts at None with a no-op
        // callback; that state object is not kept in any field of this class.
        SwitchRunnable(mutableStateOf(ScrollTargetState(ProfileEditScrollTarget.None) {}), this, 8)()
    }

    class Factory(private val getAboutMeQuestions: GetAboutMeQuestionsImpl) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = ProfileEditFragmentModel(getAboutMeQuestions) as T
    }
}
