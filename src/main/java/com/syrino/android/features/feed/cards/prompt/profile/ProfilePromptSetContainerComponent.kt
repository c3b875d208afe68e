/*
 * A prompt component for the profile prompt set container that only creates a blank view.
 */
package com.syrino.android.features.feed.cards.prompt.profile

import android.view.View
import android.view.ViewGroup
import com.syrino.android.features.feed.cards.prompt.PromptModel
import com.syrino.android.ui.components.todo.base.BaseComponent

class ProfilePromptSetContainerComponent(model: PromptModel) : BaseComponent<ProfilePromptSetContainerComponent, PromptModel>(model) {
    /**
     * Creates a plain View in the parent's context, and the empty render leaves it unchanged.
     */
    override fun onCreateView(parent: ViewGroup) = View(parent.context)

    override fun render(view: View) {}
}
