package com.syrino.android.features.chat.component.start

import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class StartNewChatComponent(model: TextModel) : TextComponent(model)
