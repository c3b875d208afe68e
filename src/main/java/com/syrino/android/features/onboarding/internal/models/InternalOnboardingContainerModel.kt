package com.syrino.android.features.onboarding.internal.models

import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.features.onboarding.internal.InternalOnboarding

/** The onboarding steps, each a screen on the navigator's back stack. */
class InternalOnboardingContainerModel {
    fun previousScreen() = InternalOnboarding.navigator.goBack(ChatFragmentAction(26))
}
