package com.syrino.android.features.onboarding.external.screens

import android.os.Bundle
import android.view.View
import app.dispatch2.DispatchingConsumer
import com.syrino.android.R
import com.syrino.android.app.component.fancyspinner.FancySpinnerComponent
import com.syrino.android.app.component.fancyspinner.FancySpinnerModel
import com.syrino.android.ui.fragments.MBFragment

class ExternalNonpaidPlanBuyFragment : MBFragment(R.string.membership_status_title) {
    val spinnerComponent = FancySpinnerComponent(FancySpinnerModel())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        spinnerComponent.model.onTransition = DispatchingConsumer(spinnerComponent.model, ExternalNonpaidPlanBuyFragmentModel(), 10)
        body.addView(spinnerComponent.createView(body))
    }
}
