package com.syrino.android.features.peopleexplorer.components

import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class AvatarDetailComponent(model: TextModel) : TextComponent(model)
