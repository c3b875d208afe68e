package com.syrino.android.features.profile.models

/** What a member has in common with the signed-in user; shown [Empty], it is asked for through onFetch. */
sealed class SimilaritiesState {
    class Empty(val onFetch: () -> Unit) : SimilaritiesState()

    data object Loading : SimilaritiesState()

    class Success(val similarities: String) : SimilaritiesState()

    class Failed(val onRetry: () -> Unit) : SimilaritiesState()
}
