package com.syrino.android.features.customfields.models

/** Where a list stands with the custom field it was opened to show. */
sealed class CustomFieldScrollTargetState {
    /** The field's page is still loading; [onLoaded] shows it once it is there. */
    class LOADING(val onLoaded: () -> Unit) : CustomFieldScrollTargetState()

    object HIGHLIGHTED : CustomFieldScrollTargetState()
}
