/*
 * A TextComponent whose render draws the model into the root of its own member-row binding, made
 * on first use, instead of into the view passed in.
 */
package com.syrino.android.ui.components

import android.view.View
import app.binding.ComponentBinder2
import com.syrino.android.databinding.ComponentSelectableMemberListItemBinding
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

/** A member's row of a list to pick members from. */
class SelectableMemberListItemComponent(model: TextModel) : TextComponent(model) {
    private val binding by lazy { ComponentBinder2(this, 28)() as ComponentSelectableMemberListItemBinding }

    override fun render(view: View) = super.render(binding.root)
}
