/*
 * Behaves exactly like TextComponent, showing its text model.
 */
package com.syrino.android.features.chat.component.detail.message

import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class ChatThumbnailComponent(model: TextModel) : TextComponent(model)
