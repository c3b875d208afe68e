/*
 * A frame view for the large completed-prompt card. It adds one image view as its child and wraps
 * that view in a nested binding, and on creation it fills its progress button to 100 with the flag
 * set to true.
 */
package com.syrino.android.features.feed.cards.prompt.profile.base.large.complete

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.bindings.DispatchLambda
import com.syrino.android.databinding.RootViewBinding
import com.syrino.android.ui.populators.ProgressButtonViewPopulator

/** The large card shown once a profile prompt is done, with the builder's image. */
class LargeCompletePromptView(context: Context) : FrameLayout(context) {
    /**
     * Exposes the builder image view's own binding next to the root.
     */
    class Binding(root: View, val builderCompleteImageView: RootViewBinding) : RootViewBinding(root)

    /**
     * Property initializers run before init, so the image view is already a child when the
     * populator runs.
     */
    val binding = Binding(this, RootViewBinding(ImageView(context).also(::addView)))

    init {
        (DispatchLambda(this, 4)() as ProgressButtonViewPopulator).populate(100, true)
    }
}
