/*
 * Adds nothing to TextComponent and renders its text model unchanged.
 */
package com.syrino.android.features.chat.component.detail

import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class ChatTypingComponent(model: TextModel) : TextComponent(model)
