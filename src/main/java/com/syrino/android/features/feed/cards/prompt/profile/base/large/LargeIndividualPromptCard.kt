package com.syrino.android.features.feed.cards.prompt.profile.base.large

import android.widget.TextView
import app.bindings.DispatchLambda
import app.search.ui.ActionClickListener
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSet

/** A large prompt for one piece of the member's profile; a tap dismisses it. */
class LargeIndividualPromptCard(val promptSet: ProfilePromptSet, prompt: String) : TextView(promptSet.context) {
    init {
        text = prompt
        setOnClickListener(ActionClickListener(this, 17))
    }

    /** A card taken off the screen mid-move shows whole when it comes back. */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DispatchLambda(this, 11)()
    }

    fun clearTransitionState() {
        animate().cancel()
        alpha = 1f
        translationX = 0f
    }
}
