package com.syrino.android.features.profile.models

sealed class GeneratedAboutMeState {
    /** Offers help to write the introduction: [onGenerate] fills it in. */
    class Default(val onGenerate: (Any?) -> Unit) : GeneratedAboutMeState()

    /** An introduction was written; [onClick] takes it. */
    class Success(val onClick: () -> Unit) : GeneratedAboutMeState()

    object Loading : GeneratedAboutMeState()

    object Complete : GeneratedAboutMeState()
}
