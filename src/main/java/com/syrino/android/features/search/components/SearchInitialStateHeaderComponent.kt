package com.syrino.android.features.search.components

import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class SearchInitialStateHeaderComponent(model: TextModel) : TextComponent(model)
