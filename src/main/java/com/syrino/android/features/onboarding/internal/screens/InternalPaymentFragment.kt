package com.syrino.android.features.onboarding.internal.screens

import android.os.Bundle
import android.view.View
import app.deferred.DeferredUiAction
import app.ui.callbacks.TaggedCallback
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.User
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.ui.fragments.MBFragment

/** The onboarding step that pays for the chosen plan: through billing, or at once when the plan is free. */
class InternalPaymentFragment : MBFragment(R.string.onboarding_payment) {
    val model = InternalPaymentFragmentModel()
    val payButton = ButtonModel(MNString.fromStringRes(R.string.membership_pay))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(ButtonComponent(payButton).createView(body).apply { setOnClickListener { pay() } })
    }

    private fun pay() = with(InternalOnboarding.paymentInfo) {
        if (plan.isFree) return InternalNonpaidPlanBuyFragment().show()
        payButton.markBusy()
        PaymentController.buyBundle(this@InternalPaymentFragment, bundle, plan.id, Wallet(), MNAction { paid() },
            TaggedCallback(model, MNAction(payButton::markIdle), 12))
    }

    /** The member joined: the main screen's profile tab shows them anew, and onboarding goes on. */
    private fun paid() {
        payButton.markIdle()
        FragmentNavigator.mainFragment?.let { User.current().refresh(null, DeferredUiAction(it, 21)) }
        model.strategy.goForward()
    }
}
