/*
 * A TextComponent whose render draws into the root of its own bullet-text binding instead of into
 * the view it is given.
 */
package com.syrino.android.ui.components

import android.view.View
import app.binding.ComponentBinder2
import com.syrino.android.databinding.ComponentBulletTextBinding
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class BulletTextComponent(model: TextModel) : TextComponent(model) {
    /**
     * Built on first use through ComponentBinder2, and the cast fails if another binding type
     * comes back.
     */
    private val binding by lazy { ComponentBinder2(this, 15)() as ComponentBulletTextBinding }

    override fun render(view: View) = super.render(binding.root)
}
