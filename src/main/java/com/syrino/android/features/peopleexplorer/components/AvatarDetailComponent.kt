/*
 * A TextComponent that renders into the root of its own layout binding instead of into the view it
 * is handed.
 */
package com.syrino.android.features.peopleexplorer.components

import android.view.View
import app.binding.ComponentBinder2
import com.syrino.android.databinding.ComponentAvatarDetailBinding
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class AvatarDetailComponent(model: TextModel) : TextComponent(model) {
    /**
     * Built on first use by ComponentBinder2 with code 1, then cast to the avatar-detail binding.
     */
    private val binding by lazy { ComponentBinder2(this, 1)() as ComponentAvatarDetailBinding }

    /**
     * The view argument is ignored, and TextComponent renders into binding.root instead.
     */
    override fun render(view: View) = super.render(binding.root)
}
