package com.syrino.android.features.onboarding.external.screens.user.questions

import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy

/** The screening questions step, in the way through onboarding [strategyType]. */
class ExternalScreeningQuestionsFragmentModel(val strategyType: ExternalOnboardingStrategy?)
