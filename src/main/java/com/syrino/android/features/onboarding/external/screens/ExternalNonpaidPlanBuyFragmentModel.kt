package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComposeFragmentModel

/** The step that joins a free plan. */
class ExternalNonpaidPlanBuyFragmentModel : BaseExternalOnboardingComposeFragmentModel()
