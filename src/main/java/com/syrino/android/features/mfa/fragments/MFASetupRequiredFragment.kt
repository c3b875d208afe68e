/*
 * Shows a sign-out row under the two-factor setup title; a tap calls LambdaDispatcher with this
 * fragment and 12. The view model uses the default provider factory, which only needs
 * MFASetupRequiredFragmentModel's no-argument constructor, and it is created only when first read.
 */
package com.syrino.android.features.mfa.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.lambdas.LambdaDispatcher
import com.syrino.android.R
import com.syrino.android.features.mfa.viewmodels.MFASetupRequiredFragmentModel
import com.syrino.android.ui.fragments.MBFragment

class MFASetupRequiredFragment : MBFragment(R.string.mfa_setup_title) {
    val viewModel by lazy { ViewModelProvider(this)[MFASetupRequiredFragmentModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addText(getString(R.string.sign_out)).setOnClickListener { LambdaDispatcher(this, 12)() }
    }
}
