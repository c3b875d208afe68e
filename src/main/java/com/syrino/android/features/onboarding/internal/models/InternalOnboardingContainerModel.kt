package com.syrino.android.features.onboarding.internal.models

import com.syrino.android.features.chat.fragments.ChatFragmentAction

/** The onboarding steps, each a screen on the navigator's back stack. */
class InternalOnboardingContainerModel {
    fun previousScreen() = ChatFragmentAction(26).run()
}
