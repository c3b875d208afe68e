package com.syrino.android.ui.components

import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class ChatToastComponent(model: TextModel) : TextComponent(model)
