package com.syrino.android.features.payments.screens

import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.dialogs.MessageDialog

/** Tells the member that their subscription to a space has expired. */
object ExpiredSubscriptionPopup {
    fun create(space: FlexSpace) = MessageDialog.create(
        MNString.fromStringRes(R.string.subscription_expired_title),
        MNString.fromStringRes(R.string.subscription_expired_message, space.name),
    )
}
