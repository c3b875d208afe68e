package com.syrino.android.features.detail.components

import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class PostNavigationCardComponent(model: TextModel) : TextComponent(model)
