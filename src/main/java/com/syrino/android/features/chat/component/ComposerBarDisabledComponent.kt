/*
 * Adds nothing to TextComponent; it renders its text model the same way.
 */
package com.syrino.android.features.chat.component

import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class ComposerBarDisabledComponent(model: TextModel) : TextComponent(model)
