/*
 * A text component whose bindText returns what DeferredBinder produces for code 24, cast to the
 * initial-state header binding; the cast throws if that result is another type.
 */
package com.syrino.android.features.search.components

import app.binding2.DeferredBinder
import com.syrino.android.databinding.ComponentSearchInitialStateHeaderBinding
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class SearchInitialStateHeaderComponent(model: TextModel) : TextComponent(model) {
    override fun bindText() = DeferredBinder(this, 24)() as ComponentSearchInitialStateHeaderBinding
}
