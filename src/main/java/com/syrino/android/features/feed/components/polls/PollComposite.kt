/*
 * Wraps a PollComponent and uses its view as its own. onVoteSubmitted stores the chosen text,
 * clears the busy flag and marks the model dirty.
 */
package com.syrino.android.features.feed.components.polls

import android.view.ViewGroup
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.ui.components.todo.base.PlainComponent

class PollComposite(val pollComponent: PollComponent) : PlainComponent() {
    override fun onCreateView(parent: ViewGroup) = pollComponent.createView(parent)

    fun onVoteSubmitted(choice: ChoiceBodyData) = pollComponent.model.run {
        votedChoice = choice.choice
        markIdle()
    }
}
