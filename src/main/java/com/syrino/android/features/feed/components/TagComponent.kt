/*
 * A tag text component that renders its model into the root of a lazily obtained
 * ComponentTagBinding instead of the view it is given.
 */
package com.syrino.android.features.feed.components

import android.view.View
import app.binding.ComponentBinder2
import com.syrino.android.databinding.ComponentTagBinding
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class TagComponent(model: TextModel) : TextComponent(model) {
    /**
     * Fetched through binder call 5 on first use and cached after that.
     */
    private val binding by lazy { ComponentBinder2(this, 5)() as ComponentTagBinding }

    override fun render(view: View) = super.render(binding.root)
}
