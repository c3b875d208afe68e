package com.syrino.android.features.feed.cards.prompt.profile

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.ui.actions.DispatchAction
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView

/** The profile prompts of the feed, one card each; when the last goes, the profile shows as complete. */
class ProfilePromptSet(context: Context) : LinearLayout(context) {
    fun dynamicRemovePrompt(card: View) {
        removeView(card)
        if (childCount == 0) addView(SmallCompletePromptView(context).also { DispatchAction(it, 25).run() })
    }
}
