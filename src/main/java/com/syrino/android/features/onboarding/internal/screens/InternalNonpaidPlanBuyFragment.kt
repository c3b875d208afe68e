/*
 * Shows a spinner in the body and, after a delay of 1000, dispatches an action on this fragment.
 * When the spinner model reports a transition, a tagged callback over the spinner model and this
 * fragment's model runs.
 */
package com.syrino.android.features.onboarding.internal.screens

import android.os.Bundle
import android.view.View
import app.ui.actions.DispatchAction
import app.ui.callbacks.TaggedCallback
import com.syrino.android.R
import com.syrino.android.app.component.fancyspinner.FancySpinnerComponent
import com.syrino.android.app.component.fancyspinner.FancySpinnerModel
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.ui.fragments.MBFragment

/** Joins a plan that needs no payment: a spinner turns into a check mark, then onboarding goes on. */
class InternalNonpaidPlanBuyFragment : MBFragment(R.string.onboarding_plan_selection) {
    val model = InternalNonpaidPlanBuyFragmentModel()
    val spinnerComponent = FancySpinnerComponent(FancySpinnerModel())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set each time the view is created, replacing any earlier callback.
        spinnerComponent.model.onTransition = TaggedCallback(spinnerComponent.model, model, 11)
        body.addView(spinnerComponent.createView(body))
        AppUtil.runAfterDelay(1000L, DispatchAction(this, 20))
    }
}
