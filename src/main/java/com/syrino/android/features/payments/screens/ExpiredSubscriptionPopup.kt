/*
 * Builds an alert telling the member that a subscription expired, naming the space passed to
 * create. create stores the space in the arguments under "space". The space is read lazily when
 * the dialog is built, and it must be a FlexSpace, or the cast throws. The single OK button only
 * closes the alert.
 */
package com.syrino.android.features.payments.screens

import android.app.AlertDialog
import android.os.Bundle
import androidx.core.os.bundleOf
import app.ui.dispatch.DeferredViewProvider
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.ui.dialogs.MBDialog

/** Tells the member that their subscription to the "space" handed in has expired. */
class ExpiredSubscriptionPopup : MBDialog() {
    private val space by lazy(DeferredViewProvider(this, 25))

    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setTitle(R.string.subscription_expired_title)
        .setMessage(getString(R.string.subscription_expired_message, (space as FlexSpace).name))
        .setPositiveButton(R.string.ok, null)
        .create()

    companion object {
        fun create(space: FlexSpace) = ExpiredSubscriptionPopup().apply { arguments = bundleOf("space" to space) }
    }
}
