package com.syrino.android.features.onboarding.internal.screens.user.membershipstatus

import android.os.Bundle
import android.view.View
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.fragments.MBFragment

class InternalMembershipStatusFragment : MBFragment(R.string.onboarding_membership_status) {
    val model: InternalMembershipStatusFragmentModel by lazy { InternalMembershipStatusFragmentModel(this, { model.refreshStatus() }, MNAction(FragmentNavigator::handleBackPressed)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(TextComponent(model.problemText).createView(body))
        body.addView(ButtonComponent(model.progressView).createView(body))
        model.refreshStatus()
    }
}
