package com.syrino.android.features.settings.fragments

import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** Asks the member to accept the terms of a network with strict privacy. */
class StrictPrivacyPopup : MBFragment(R.string.strict_privacy_title) {
    var settingSaveInProgress = false
    var isSubmitting by ::settingSaveInProgress
    var isSaving by ::settingSaveInProgress
    var canNavigate = false

    /** The dialog the popup is shown in. */
    val containerHost get() = parentFragment
}
