package com.syrino.android.features.onboarding.external.screens.start.splash.components

import com.syrino.android.ui.components.todo.base.PlainComponent

/** A start screen's splash. */
class ExternalSplashBrandedMightyComponent : PlainComponent()
