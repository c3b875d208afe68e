/*
 * A TextComponent subclass with no behaviour of its own.
 */
package com.syrino.android.features.profile.components

import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class LinkEditComponent(model: TextModel) : TextComponent(model)
