package com.syrino.android.features.gamification.screens

import android.app.AlertDialog
import android.os.Bundle
import app.ixdetro.CaseDispatchFunction
import com.syrino.android.R
import com.syrino.android.ui.dialogs.MBDialog

/** Asks whether to send a gift; [onSend] sends it. */
class SendGiftDialog(val onSend: () -> Unit) : MBDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setMessage(R.string.gift_send)
        .setPositiveButton(R.string.send) { _, _ -> CaseDispatchFunction(this, 28)() }
        .create()
}
