/*
 * Header text: a fixed title and an optional subtitle, null at first.
 */
package com.syrino.android.features.onboarding.internal.component

import com.syrino.android.app.models.strings.MNString

class InternalOnboardingHeaderModel(val title: MNString) {
    var subTitle: MNString? = null
}
