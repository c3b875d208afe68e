package com.syrino.android.features.feed.components.events

import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class EventRSVPComponent(model: TextModel) : TextComponent(model)
