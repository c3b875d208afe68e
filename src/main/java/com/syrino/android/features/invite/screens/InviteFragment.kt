/*
 * Builds the invite message from invite_message and the current network's name, and shows it in a
 * ClipboardFieldComponent.
 */
package com.syrino.android.features.invite.screens

import android.os.Bundle
import android.view.View
import app.actions.CallbackDispatcher
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.invite.components.ClipboardFieldComponent
import com.syrino.android.ui.fragments.MBFragment

/** Invites people to the current network. */
class InviteFragment : MBFragment(R.string.invite_members) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = getString(R.string.invite_message, Network.current().name)
        // The field's success message is link_copied, and its after-copy action is
        // CallbackDispatcher(22) instead of the default.
        body.addView(ClipboardFieldComponent(ClipboardFieldComponent.Model(message, ClipboardFieldComponent.Style(MNString.fromStringRes(R.string.link_copied)), CallbackDispatcher(22))).createView(body))
    }
}
