/*
 * Adds one tappable text line; each tap opens a small dialog that renders the reset content, whose
 * state is this fragment's model.
 */
package com.syrino.android.features.settings.fragments

import android.os.Bundle
import android.view.View
import app.ui.actions.ResetMfaDialogContent
import com.syrino.android.R
import com.syrino.android.features.settings.viewmodels.MFASettingsFragmentModel
import com.syrino.android.ui.dialogs.compose.SmallDialog
import com.syrino.android.ui.fragments.MBFragment

/** Two-factor sign-in settings: unlinking the authenticator app asks first. */
class MFASettingsFragment : MBFragment(R.string.mfa_settings_title) {
    val model = MFASettingsFragmentModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built once per view creation and reused by every tap, so repeated dialogs share the same
        // model and its loading flag.
        val content = ResetMfaDialogContent(model)
        addText(getString(R.string.mfa_unlink_authenticator)).setOnClickListener { SmallDialog.show { content(this) } }
    }
}
