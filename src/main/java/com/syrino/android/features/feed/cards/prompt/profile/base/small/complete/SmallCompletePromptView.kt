package com.syrino.android.features.feed.cards.prompt.profile.base.small.complete

import android.content.Context
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.data.models.User

class SmallCompletePromptView(context: Context) : TextView(context) {
    fun updateUserProfile() {
        text = context.getString(R.string.profile_complete, User.current().name)
    }
}
