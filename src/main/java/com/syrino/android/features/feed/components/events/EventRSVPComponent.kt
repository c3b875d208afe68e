/*
 * Renders the text model into the root of a ComponentEventRsvpBinding, fetched once through binder
 * call 11, rather than into the view passed to render.
 */
package com.syrino.android.features.feed.components.events

import android.view.View
import app.binding.ComponentBinder2
import com.syrino.android.databinding.ComponentEventRsvpBinding
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

/** An event with the member's answer to it. */
class EventRSVPComponent(model: TextModel) : TextComponent(model) {
    private val binding by lazy { ComponentBinder2(this, 11)() as ComponentEventRsvpBinding }

    override fun render(view: View) = super.render(binding.root)
}
