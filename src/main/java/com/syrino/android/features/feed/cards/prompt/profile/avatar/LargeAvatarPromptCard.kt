/*
 * A text card showing the avatar prompt string; a tap runs action 12 on the card through a click
 * listener given code 19.
 */
package com.syrino.android.features.feed.cards.prompt.profile.avatar

import android.content.Context
import android.widget.TextView
import app.search.ui.ActionClickListener
import app.ui.actions.DispatchAction
import com.syrino.android.R

class LargeAvatarPromptCard(context: Context) : TextView(context) {
    init {
        setText(R.string.avatar_prompt)
        setOnClickListener(ActionClickListener(DispatchAction(this, 12), 19))
    }
}
