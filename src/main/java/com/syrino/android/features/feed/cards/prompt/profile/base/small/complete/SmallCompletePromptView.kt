package com.syrino.android.features.feed.cards.prompt.profile.base.small.complete

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.data.models.User
import com.syrino.android.databinding.RootViewBinding
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard

class SmallCompletePromptView(context: Context) : TextView(context) {
    class Binding(root: View, val smallBuilderCompleteImageView: RootViewBinding) : RootViewBinding(root)

    val binding = Binding(this, RootViewBinding(this))

    fun populateFromPrompt(card: SmallIndividualPromptCard) {
        text = context.getString(R.string.prompt_complete, card.text)
    }

    fun updateUserProfile() {
        text = context.getString(R.string.profile_complete, User.current().name)
    }
}
