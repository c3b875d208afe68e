/*
 * Offers a free-plan button that shows the nonpaid buy fragment, and a sign-in or sign-out button.
 * The latter runs DeferredUiAction on the fragment, then sends a new ButtonModel to a
 * DispatchingConsumer with code 12. toggleBodyTouchIntercept switches a touch listener on the
 * body.
 */
package com.syrino.android.features.onboarding.external.screens

import android.os.Bundle
import android.view.View
import app.deferred.DeferredUiAction
import app.dispatch2.DispatchingConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** The step that picks a plan; its body can be kept from taking touches while a choice is sent. */
class ExternalPlanSelectionFragment : MBFragment(R.string.onboarding_plan_selection) {
    val model = ExternalPlanSelectionFragmentModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addButton(R.string.plan_join_free) { ExternalNonpaidPlanBuyFragment().show() }
        // The label is chosen once, from the sign-in state when the view is created.
        addButton(if (model.isSignedIn()) R.string.sign_out else R.string.sign_in_title) {
            DeferredUiAction(this, 1).run()
            DispatchingConsumer(model, this, 12).accept(ButtonModel())
        }
    }

    /**
     * With intercept true, a listener that returns true consumes the touches that reach the body
     * itself; with false, the listener is removed.
     */
    fun toggleBodyTouchIntercept(intercept: Boolean) = body.setOnTouchListener(if (intercept) View.OnTouchListener { _, _ -> true } else null)
}
