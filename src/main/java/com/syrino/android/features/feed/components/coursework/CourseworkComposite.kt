package com.syrino.android.features.feed.components.coursework

import app.coursework.actions.CourseworkActionConsumer
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.detail.components.ActionCardComponent
import com.syrino.android.features.detail.components.ActionCardModel
import com.syrino.android.features.detail.components.PostNavigationCardComponent
import com.syrino.android.features.detail.components.PostNavigationCardModel

/** A lesson's coursework: the card that marks it complete, and the card to the next item. */
class CourseworkComposite(val model: CourseworkCompositeModel) {
    val completeCard = ActionCardComponent(ActionCardModel(""))
    val postNavigationCard = PostNavigationCardComponent(PostNavigationCardModel(MNString.fromStringRes(R.string.next)))

    /** The lesson is complete: its card says so and can't be pressed again. */
    fun markCompleted() = completeCard.model.run {
        isEnabled = false
        markDirty()
    }
}
