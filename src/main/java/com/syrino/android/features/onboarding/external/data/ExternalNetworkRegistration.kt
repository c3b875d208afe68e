package com.syrino.android.features.onboarding.external.data

import com.syrino.android.data.models.SelectableCategory

/** The network being created: its name and the categories it can be put in. */
class ExternalNetworkRegistration {
    val categories = mutableListOf<SelectableCategory>()
    var name = ""
        private set

    fun setName(name: String) {
        this.name = name
    }
}
