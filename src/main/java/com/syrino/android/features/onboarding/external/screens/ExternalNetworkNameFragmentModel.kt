package com.syrino.android.features.onboarding.external.screens

/** Onboarding: the new network's name; next comes its category. */
class ExternalNetworkNameFragmentModel {
    fun goForward() = ExternalNetworkCategoryFragment().show()
}
