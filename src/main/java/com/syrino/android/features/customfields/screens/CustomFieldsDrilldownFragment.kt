/*
 * Shows a custom field's name. The name comes from a view model that is created on first access,
 * using the factory the dispatcher returns.
 */
package com.syrino.android.features.customfields.screens

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.lambdas.LambdaDispatcher
import com.syrino.android.R
import com.syrino.android.features.customfields.viewmodels.CustomFieldsDrilldownFragmentModel
import com.syrino.android.ui.fragments.MBFragment

class CustomFieldsDrilldownFragment : MBFragment(R.string.custom_field_title) {
    val viewModel by lazy {
        ViewModelProvider(this, LambdaDispatcher(this, 15)() as ViewModelProvider.Factory)[CustomFieldsDrilldownFragmentModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading viewModel here is what first builds it.
        addText(viewModel.customField.name)
    }
}
