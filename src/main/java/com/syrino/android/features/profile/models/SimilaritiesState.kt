package com.syrino.android.features.profile.models

/** What a profile shows of what its member and the signed-in user have in common. */
sealed class SimilaritiesState {
    /** Not asked for yet: showing it asks through [onFetch]. */
    class Empty(val onFetch: () -> Unit) : SimilaritiesState()

    data object Loading : SimilaritiesState()

    class Success(val similarities: String) : SimilaritiesState()

    class Failed(val onRetry: () -> Unit) : SimilaritiesState()
}
