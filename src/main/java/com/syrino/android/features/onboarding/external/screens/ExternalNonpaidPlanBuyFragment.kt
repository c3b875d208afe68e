/*
 * Shows a spinner whose model routes its transitions through a DispatchingConsumer with this
 * fragment's model and code 10. A membership-status button runs DeferredUiAction on the model, and
 * SwitchAction with code 29 is scheduled 1000 after the view is made.
 */
package com.syrino.android.features.onboarding.external.screens

import android.os.Bundle
import android.view.View
import app.deferred.DeferredUiAction
import app.dispatch.SwitchAction
import app.dispatch2.DispatchingConsumer
import com.syrino.android.R
import com.syrino.android.app.component.fancyspinner.FancySpinnerComponent
import com.syrino.android.app.component.fancyspinner.FancySpinnerModel
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.ui.fragments.MBFragment

class ExternalNonpaidPlanBuyFragment : MBFragment(R.string.plan_join_free) {
    val model = ExternalNonpaidPlanBuyFragmentModel()
    val spinnerComponent = FancySpinnerComponent(FancySpinnerModel())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transition consumer is set on the spinner's model before its view is created and
        // added.
        spinnerComponent.model.onTransition = DispatchingConsumer(spinnerComponent.model, model, 10)
        body.addView(spinnerComponent.createView(body))
        addButton(R.string.membership_status_title) { DeferredUiAction(model, 0).run() }
        AppUtil.runAfterDelay(1000L, SwitchAction(this, 29))
    }
}
