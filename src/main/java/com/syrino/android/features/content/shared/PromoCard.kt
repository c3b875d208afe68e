/*
 * Compose helpers for a promo card. The show functions write a PromoCardState into a shared state
 * holder. PromoCard reads that holder and draws clickable text for the card's space, or draws
 * nothing.
 */
package com.syrino.android.features.content.shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.promo.PromoCardData
import app.promo.PromoCardState
import com.syrino.android.R
import com.syrino.android.app.scope.MNSpaceScope

/**
 * The cast is unchecked, so callers must pass a state that holds a PromoCardState?.
 */
@Suppress("UNCHECKED_CAST")
private fun show(state: MutableState<*>, card: PromoCardState) {
    (state as MutableState<PromoCardState?>).value = card
}

fun showPromoCardJoin(scope: MNSpaceScope, state: MutableState<*>) = show(state, PromoCardState(PromoCardData(scope.space.name, true)))

/**
 * Keeps the given card's loading flag but turns it into an action card for the scope's space.
 */
fun showPromoCardAction(scope: MNSpaceScope, state: MutableState<*>, card: PromoCardState) =
    show(state, PromoCardState(PromoCardData(scope.space.name, false), card.loading))

fun setPromoCardLoading(state: MutableState<*>, data: PromoCardData?, loading: Boolean) = show(state, PromoCardState(data, loading))

@Composable
fun PromoCard(state: State<PromoCardState?>, onClick: () -> Unit) {
    // Draws nothing when no card is set or the card has no data, as after setPromoCardLoading is
    // called with null data.
    val card = state.value ?: return
    val data = card.data ?: return
    BasicText(if (card.loading) stringResource(R.string.busy)
        else stringResource(if (data.join) R.string.promo_join else R.string.promo_action, data.spaceName), Modifier.clickable(onClick = onClick))
}
