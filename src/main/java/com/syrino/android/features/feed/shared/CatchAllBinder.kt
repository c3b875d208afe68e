/*
 * Acts as a last-resort feed card binder: it accepts every card and fills a placeholder component
 * with the card's class name and ID, then attaches a dismiss action that refers to the card.
 */
package com.syrino.android.features.feed.shared

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.ui.components.UnimplementedComponent
import com.syrino.android.ui.components.UnimplementedModel
import com.syrino.android.ui.components.recycler.ComponentBinder
import app.dispatch.SwitchAction as DismissAction

class CatchAllBinder : ComponentBinder<FeedCard, UnimplementedComponent>
{
    override fun canBind(data: FeedCard): Boolean = true

    override fun toString(): String = "Feed: Catch All"

    override fun createComponent(): UnimplementedComponent
    {
        return UnimplementedComponent(UnimplementedModel())
    }

    override fun populateComponent(component: UnimplementedComponent, data: FeedCard)
    {
        // Fallback for feed cards that no other binder handles: show the card type and ID
        val model = component.model
        // For example, a card of class PhotoCard with ID 42 shows "Unbound Card: PhotoCard (ID:
        // 42)".
        model.message = MNString.fromString("Unbound Card: ${data::class.java.simpleName} (ID: ${data.id})")
        model.onDismissClicked = DismissAction(data, 18)
    }
}
