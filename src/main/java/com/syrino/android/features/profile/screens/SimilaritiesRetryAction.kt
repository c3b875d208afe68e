/*
 * Retries loading similarities; the state must be SimilaritiesState.Failed, and any other state
 * makes invoke throw ClassCastException.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.features.profile.models.SimilaritiesState

class SimilaritiesRetryAction(private val state: SimilaritiesState, val code: Int) : () -> Unit {
    override fun invoke() = (state as SimilaritiesState.Failed).onRetry()
}
