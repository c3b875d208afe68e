/*
 * Shows a membership status text through the shared text component, but renders into the root of a
 * lazily fetched binding instead of the view passed to render.
 */
package com.syrino.android.features.onboarding.internal.component

import android.view.View
import app.bindings.DispatchLambda
import com.syrino.android.databinding.ComponentMembershipStatusAtAGlanceBinding
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class MembershipStatusAtAGlanceComponent(model: TextModel) : TextComponent(model) {
    private val binding by lazy { DispatchLambda(this, 2)() as ComponentMembershipStatusAtAGlanceBinding }

    override fun render(view: View) = super.render(binding.root)
}
