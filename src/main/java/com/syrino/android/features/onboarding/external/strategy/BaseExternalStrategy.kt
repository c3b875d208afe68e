package com.syrino.android.features.onboarding.external.strategy

import kotlinx.coroutines.flow.MutableStateFlow

/** Runs a way through onboarding; [currentScreen] is the title of the step shown, 0 before any. */
abstract class BaseExternalStrategy {
    val currentScreen = MutableStateFlow(0)
}
