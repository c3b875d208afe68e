package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComposeFragmentModel

/** The step that tells the payment went through. */
class ExternalPaymentSuccessFragmentModel : BaseExternalOnboardingComposeFragmentModel()
