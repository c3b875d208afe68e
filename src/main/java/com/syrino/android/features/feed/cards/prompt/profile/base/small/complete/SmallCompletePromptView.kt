/*
 * A horizontal row shown when a profile prompt or the whole profile is complete. A label and an
 * image view are added in that order, and creation fills the progress button to 100. The label is
 * later set either from a completed prompt card's text or from the current user's name.
 */
package com.syrino.android.features.feed.cards.prompt.profile.base.small.complete

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.bindings.DispatchLambda
import com.syrino.android.R
import com.syrino.android.data.models.User
import com.syrino.android.databinding.RootViewBinding
import com.syrino.android.features.feed.cards.prompt.profile.base.small.SmallIndividualPromptCard
import com.syrino.android.ui.populators.ProgressButtonViewPopulator

class SmallCompletePromptView(context: Context) : LinearLayout(context) {
    class Binding(root: View, val smallBuilderCompleteImageView: RootViewBinding) : RootViewBinding(root)

    /**
     * The label is added before the image view, so the label is child 0 and the image is child 1.
     */
    private val label = TextView(context).also(::addView)
    val binding = Binding(this, RootViewBinding(ImageView(context).also(::addView)))
    /**
     * Reads the label's current text on each access; nothing is stored.
     */
    val text: CharSequence get() = label.text

    init {
        (DispatchLambda(this, 17)() as ProgressButtonViewPopulator).populate(100, true)
    }

    fun populateFromPrompt(card: SmallIndividualPromptCard) {
        label.text = context.getString(R.string.prompt_complete, card.text)
    }

    fun updateUserProfile() {
        // User.current() is read at call time, so the name is that of the current user when this
        // runs.
        label.text = context.getString(R.string.profile_complete, User.current().name)
    }
}
