package com.syrino.android.features.profile.screens

import android.app.AlertDialog
import android.os.Bundle
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.ui.dialogs.MBDialog

/** Tells that the profile comes from the network's single sign-on and is changed there. */
class SSOProfileDialog : MBDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        isCancelable = requireArguments().getBoolean(CANCELABLE)
        return AlertDialog.Builder(requireContext()).setTitle(R.string.sso_profile_title)
            .setMessage(R.string.sso_profile_message).setPositiveButton(R.string.ok, null).create()
    }

    companion object {
        private const val CANCELABLE = "cancelable"

        @JvmStatic
        fun create(cancelable: Boolean) = SSOProfileDialog().apply { arguments = bundleOf(CANCELABLE to cancelable) }
    }
}
