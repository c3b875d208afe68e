/*
 * Shows the account and the secret of the two-factor setup payload as two text rows. The view
 * model comes from a ViewModelProvider whose factory is what LambdaDispatcher returns for this
 * fragment and 11, cast to ViewModelProvider.Factory. It is built on first use in onViewCreated.
 */
package com.syrino.android.features.mfa.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.lambdas.LambdaDispatcher
import com.syrino.android.R
import com.syrino.android.features.mfa.viewmodels.MFASetupIntroductionFragmentModel
import com.syrino.android.ui.fragments.MBFragment

class MFASetupIntroductionFragment : MBFragment(R.string.mfa_setup_title) {
    val viewModel by lazy {
        ViewModelProvider(this, LambdaDispatcher(this, 11)() as ViewModelProvider.Factory)[MFASetupIntroductionFragmentModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addText(viewModel.payload.account)
        addText(viewModel.payload.secret)
    }
}
