package com.syrino.android.features.onboarding.external.screens.authentication.social

/** A step that signs in through a social account; [isInProgress] while that runs. */
open class BaseExternalSocialAuthFragmentModel {
    var isInProgress = false
}
