package com.syrino.android.features.profile.screens

import com.syrino.android.features.profile.models.SimilaritiesState

/** Asks again for the similarities that failed to load. */
class SimilaritiesRetryAction(private val state: SimilaritiesState, private val code: Int) : () -> Unit {
    override fun invoke() = (state as SimilaritiesState.Failed).onRetry()
}
