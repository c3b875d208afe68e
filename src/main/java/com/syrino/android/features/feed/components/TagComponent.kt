package com.syrino.android.features.feed.components

import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class TagComponent(model: TextModel) : TextComponent(model)
