package com.syrino.android.features.gamification.screens

import android.app.AlertDialog
import android.os.Bundle
import app.ixdetro.CaseDispatchFunction
import com.syrino.android.R
import com.syrino.android.data.models.Person
import com.syrino.android.ui.dialogs.MBDialog

/** A gift of points that a member sent the user; the user can thank them in a chat. */
class GiftTransactionDialog(val transaction: Transaction) : MBDialog() {
    class Transaction(val sender: Person, val points: Int)

    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setMessage(getString(R.string.gift_received, transaction.sender.fullName, transaction.points))
        .setPositiveButton(R.string.gift_thank) { _, _ -> CaseDispatchFunction(this, 27)() }
        .create()
}
