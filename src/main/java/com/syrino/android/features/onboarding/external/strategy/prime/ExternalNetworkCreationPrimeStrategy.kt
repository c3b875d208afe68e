package com.syrino.android.features.onboarding.external.strategy.prime

/** Onboarding of a member who creates a new network. */
class ExternalNetworkCreationPrimeStrategy
