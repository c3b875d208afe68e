/*
 * A text component that draws into the root of a list-item binding, fetched lazily from the
 * dispatcher, rather than into the view it is handed.
 */
package com.syrino.android.features.content.posts.moving.components

import android.view.View
import app.bindings.DispatchLambda
import com.syrino.android.databinding.ComponentSpaceListItemBinding
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class SpaceListItemComponent(model: TextModel) : TextComponent(model) {
    private val binding by lazy { DispatchLambda(this, 24)() as ComponentSpaceListItemBinding }

    override fun render(view: View) = super.render(binding.root)
}
