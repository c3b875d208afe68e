package com.syrino.android.features.onboarding.external.screens

class ExternalNetworkNameFragmentModel {
    fun goForward() = ExternalNetworkCategoryFragment().show()
}
