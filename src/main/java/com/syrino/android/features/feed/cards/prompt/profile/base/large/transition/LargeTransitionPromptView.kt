package com.syrino.android.features.feed.cards.prompt.profile.base.large.transition

import android.content.Context
import android.widget.FrameLayout
import app.bindings.DispatchLambda
import com.syrino.android.databinding.RootViewBinding
import com.syrino.android.ui.populators.ProgressButtonViewPopulator

/** The large card shown while a profile prompt moves on to the next; its button waits meanwhile. */
class LargeTransitionPromptView(context: Context) : FrameLayout(context) {
    val binding = RootViewBinding(this)

    init {
        (DispatchLambda(this, 9)() as ProgressButtonViewPopulator).populate(100, false)
    }
}
