/*
 * Adds a lesson's coursework cards to a parent view group in a fixed order: the complete card, the
 * quiz card, the notify card, then the next-post card. The complete and notify cards are always
 * added; the quiz and next-post cards appear only when their ids are nonzero. Each tap builds a
 * CourseworkActionConsumer with the card's code (complete 1, quiz 0, next 2, notify 3) and passes
 * it the card's model. markCompleted disables the complete card.
 */
package com.syrino.android.features.feed.components.coursework

import android.view.ViewGroup
import app.coursework.actions.CourseworkActionConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.detail.components.ActionCardComponent
import com.syrino.android.features.detail.components.ActionCardModel
import com.syrino.android.features.detail.components.PostNavigationCardComponent
import com.syrino.android.features.detail.components.PostNavigationCardModel

/** A lesson's coursework: the card that marks it complete, and the card to the next item. */
class CourseworkComposite(val model: CourseworkCompositeModel) {
    /**
     * Kept as a field so that markCompleted changes the same model the shown card uses.
     */
    val completeCard = ActionCardComponent(ActionCardModel(MBApplication.context.getString(R.string.coursework_complete)))
    val postNavigationCard = PostNavigationCardComponent(PostNavigationCardModel(MNString.fromStringRes(R.string.next)))

    /**
     * markDirty follows the change so the disabled state gets redrawn.
     */
    fun markCompleted() = completeCard.model.run {
        isEnabled = false
        markDirty()
    }

    fun addViews(parent: ViewGroup) {
        addCard(parent, completeCard) { CourseworkActionConsumer(this, 1) }
        // A quiz item id of 0 leaves out the quiz card.
        if (model.courseItemCard.id != 0L) addCard(parent, card(R.string.quiz_start)) { CourseworkActionConsumer(this, 0) }
        addCard(parent, card(R.string.coursework_notify)) { CourseworkActionConsumer(this, 3) }
        // A next-post id of 0 leaves out the navigation card.
        if (model.nextPost.id != 0L) parent.addView(postNavigationCard.createView(parent).apply {
            setOnClickListener { CourseworkActionConsumer(this@CourseworkComposite, 2).accept(postNavigationCard.model) }
        })
    }

    private fun card(title: Int) = ActionCardComponent(ActionCardModel(MBApplication.context.getString(title)))

    /**
     * consumer is a lambda, so a new CourseworkActionConsumer is built on each tap rather than at
     * setup; onClick is set before the view is created.
     */
    private fun addCard(parent: ViewGroup, card: ActionCardComponent, consumer: () -> CourseworkActionConsumer) {
        card.model.onClick = MNAction { consumer().accept(card.model) }
        parent.addView(card.createView(parent))
    }
}
