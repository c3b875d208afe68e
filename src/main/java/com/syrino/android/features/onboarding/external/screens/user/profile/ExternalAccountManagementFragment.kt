/*
 * Shows the signed-in user's email and a sign-out button. The button's clicks pass null to a
 * SwitchConsumer built with the model, its button model and this fragment. Back runs
 * DispatchAction on the model with code 11.
 */
package com.syrino.android.features.onboarding.external.screens.user.profile

import android.os.Bundle
import android.view.View
import app.dispatch4.SwitchConsumer
import app.ui.actions.DispatchAction
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.User
import com.syrino.android.ui.fragments.MBFragment

/** The account step: the account signed in, signing out of it, and Back. */
class ExternalAccountManagementFragment : MBFragment(R.string.onboarding_account) {
    val model = ExternalAccountManagementFragmentModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once when the view is created; later changes to the user aren't shown.
        addText(User.current().email)
        // The label is set on the button model before its ButtonComponent view is created.
        model.actionButtonModel.buttonText = MNString.fromStringRes(R.string.sign_out)
        body.addView(ButtonComponent(model.actionButtonModel).createView(body).apply {
            setOnClickListener { SwitchConsumer(model, model.actionButtonModel, this@ExternalAccountManagementFragment).accept(null) }
        })
        addButton(R.string.back) { DispatchAction(model, 11).run() }
    }
}
