package com.syrino.android.features.onboarding.internal.component

import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class MembershipStatusAtAGlanceComponent(model: TextModel) : TextComponent(model)
