/*
 * Shows a warning text and two buttons built by addButton; each tap hands the matching button
 * model and this fragment to a consumer.
 */
package com.syrino.android.features.settings.fragments

import android.os.Bundle
import android.view.View
import app.deferred.AccountActionConsumer
import app.deferred.SignOutConsumer
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.fragments.MBFragment

/** Deletes the member's account in the current network, or only signs out. */
class SettingsDeleteAccountFragment : MBFragment(R.string.delete_account_title) {
    /**
     * Fields, not locals, so the model rendered on screen is the same one each consumer receives
     * and can update.
     */
    val deleteButton = ButtonModel(MNString.fromStringRes(R.string.delete_account_button))
    val signOutButton = ButtonModel(MNString.fromStringRes(R.string.sign_out))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addText(getString(R.string.delete_account_message))
        addButton(deleteButton) { AccountActionConsumer(this, 0).accept(deleteButton) }
        addButton(signOutButton) { SignOutConsumer(this, signOutButton, 1).accept(signOutButton) }
    }

    /**
     * Appends to body, so the order of calls is the order on screen: delete above sign out.
     */
    private fun addButton(model: ButtonModel, onClick: () -> Unit) =
        body.addView(ButtonComponent(model).createView(body).apply { setOnClickListener { onClick() } })
}
