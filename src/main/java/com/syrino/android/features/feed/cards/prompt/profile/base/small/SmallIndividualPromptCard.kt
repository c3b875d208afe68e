/*
 * A text card for one small profile prompt inside a ProfilePromptSet. A tap dispatches action 26
 * on the card. clearTransitionState brings the card back to full opacity and zero horizontal
 * offset, either by animating there or by setting the values at once.
 */
package com.syrino.android.features.feed.cards.prompt.profile.base.small

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.profile.screens.ProfileEditFragment

import android.widget.TextView
import app.ui.actions.DispatchAction
import com.syrino.android.features.feed.cards.prompt.profile.ProfilePromptSet

/** A prompt for one piece of the member's profile; a tap dismisses it. */
class SmallIndividualPromptCard(
    val promptSet: ProfilePromptSet,
    prompt: String,
    val incompleteTitleClickListener: MNAction = MNAction { FragmentNavigator.showFragment(ProfileEditFragment.create()) },
) : TextView(promptSet.context) {
    init {
        text = prompt
        setOnClickListener { DispatchAction(this, 26).run() }
    }

    // Cancels any running animation first, so it cannot keep writing over the reset values.
    fun clearTransitionState(animated: Boolean) {
        animate().cancel()
        if (animated) animate().alpha(1f).translationX(0f) else { alpha = 1f; translationX = 0f }
    }
}
