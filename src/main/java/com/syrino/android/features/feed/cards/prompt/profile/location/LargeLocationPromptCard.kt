package com.syrino.android.features.feed.cards.prompt.profile.location

import app.actions.CallbackDispatcher
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import ui.actions.BoundAction

/** The feed card asking the member for their location; its binder shows the prompt, whose tap opens the location step. */
class LargeLocationPromptCard(override val id: Long) : FeedCard {
    companion object Binder : ComponentBinder<Any, TextComponent> {
        override fun canBind(data: Any) = data is LargeLocationPromptCard

        override fun createComponent() = TextComponent(TextModel(MNString.fromStringRes(R.string.location_prompt)))

        override fun populateComponent(component: TextComponent, data: Any) =
            component.rootView.setOnClickListener { BoundAction(data, CallbackDispatcher(4), 0).run() }
    }
}
