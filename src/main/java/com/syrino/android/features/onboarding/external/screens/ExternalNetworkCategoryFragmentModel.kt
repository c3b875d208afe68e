package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.R
import com.syrino.android.contexts.MBApplication

/** The categories a new network can be put in. */
class ExternalNetworkCategoryFragmentModel {
    fun getCategories(): List<String> = MBApplication.context.resources.getStringArray(R.array.network_categories).toList()
}
