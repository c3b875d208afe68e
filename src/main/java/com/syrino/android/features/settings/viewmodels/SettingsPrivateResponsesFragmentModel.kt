/*
 * Creates the custom fields pager, installs a ScrollTargetCoroutine as its page listener, then
 * loads the first page. This order puts the listener in place before any page arrives.
 */
package com.syrino.android.features.settings.viewmodels

import androidx.compose.runtime.mutableStateOf
import app.ui.actions.ScrollTargetCoroutine
import com.syrino.android.features.customfields.models.CustomFieldScrollTargetState
import com.syrino.android.features.profile.models.CustomFieldsPageableModel
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The member's private custom-field responses; opened at a field, it highlights it once the first page is there. */
class SettingsPrivateResponsesFragmentModel(handler: SubscriptionHandler, scrollTargetFieldId: Long? = null) {
    val isDirty = mutableStateOf(false)
    val customFields = CustomFieldsPageableModel(handler)
    /**
     * Null when no field id is given; otherwise starts LOADING, with a callback that moves it to
     * HIGHLIGHTED.
     */
    var customFieldScrollTargetState: CustomFieldScrollTargetState? = scrollTargetFieldId?.let {
        CustomFieldScrollTargetState.LOADING { customFieldScrollTargetState = CustomFieldScrollTargetState.HIGHLIGHTED }
    }

    init {
        customFields.nextPageLoadStrategy.setOnPageLoadListener(ScrollTargetCoroutine(customFields, this))
        customFields.loadNextPage()
    }
}
