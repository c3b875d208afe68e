package com.syrino.android.features.onboarding.internal.screens

import android.os.Bundle
import android.view.View
import app.deferred.DeferredUiAction
import app.events.callbacks.DispatchAction
import app.ui.callbacks.TaggedCallback
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.User
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.ui.fragments.MBFragment

/** The onboarding step that pays for the chosen plan: through billing, or at once when the plan is free. */
class InternalPaymentFragment : MBFragment(R.string.onboarding_payment) {
    val model = InternalPaymentFragmentModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addButton(R.string.membership_pay) {
            val info = InternalOnboarding.paymentInfo
            if (info.plan.isFree) InternalNonpaidPlanBuyFragment().show()
            else PaymentController.buyBundle(this, info.bundle, info.plan.id, Wallet(), MNAction {
                // The member joined: the main screen's profile tab shows them anew.
                FragmentNavigator.mainFragment?.let { User.current().refresh(null, DeferredUiAction(it, 21)) }
                model.strategy.goForward()
            }, TaggedCallback(model, DispatchAction(10), 12))
        }
    }
}
