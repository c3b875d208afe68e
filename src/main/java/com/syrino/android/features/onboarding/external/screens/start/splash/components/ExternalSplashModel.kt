package com.syrino.android.features.onboarding.external.screens.start.splash.components

/** The model of a launch screen, as its splash components know it. */
typealias ExternalSplashModel = com.syrino.android.features.onboarding.external.models.ExternalSplashModel
