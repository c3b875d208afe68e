package com.syrino.android.features.content.shared

import app.promo.PromoAction
import com.syrino.android.ui.components.todo.base.PlainComponent

/** A promo card whose action runs while the card is busy; [lastAction] is the one that ran last. */
class LegacyPromoCardComponent : PlainComponent() {
    var isBusy = false
        private set
    var lastAction: PromoAction? = null
        private set

    fun startAction() {
        isBusy = true
    }

    fun finishAction(action: PromoAction) {
        isBusy = false
        lastAction = action
    }
}
