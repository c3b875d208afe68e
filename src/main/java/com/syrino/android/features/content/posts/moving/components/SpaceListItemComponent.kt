package com.syrino.android.features.content.posts.moving.components

import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class SpaceListItemComponent(model: TextModel) : TextComponent(model)
