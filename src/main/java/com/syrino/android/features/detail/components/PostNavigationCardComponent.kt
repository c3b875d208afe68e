/*
 * Reuses the text component's drawing for a navigation card and changes only which view it draws
 * on.
 */
package com.syrino.android.features.detail.components

import android.view.View
import app.binding2.DeferredBinder
import com.syrino.android.databinding.ComponentPostNavigationCardBinding
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class PostNavigationCardComponent(model: TextModel) : TextComponent(model) {
    private val binding get() = DeferredBinder(this, 3)() as ComponentPostNavigationCardBinding

    /**
     * Draws onto the binding's root rather than onto the view passed in, so the text lands on
     * whatever root the binder returns.
     */
    override fun render(view: View) = super.render(binding.root)
}
