package com.syrino.android.features.feed.cards.prompt.profile.base.large.transition

import android.content.Context
import android.widget.FrameLayout
import com.syrino.android.databinding.RootViewBinding

/** The large card shown while a profile prompt moves on to the next. */
class LargeTransitionPromptView(context: Context) : FrameLayout(context) {
    val binding = RootViewBinding(this)
}
