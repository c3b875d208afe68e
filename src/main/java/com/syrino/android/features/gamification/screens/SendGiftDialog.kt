/*
 * Confirms before a gift is sent; the to method builds a dialog whose onSend posts an amount of 1
 * from the current user to the given member.
 */
package com.syrino.android.features.gamification.screens

import android.app.AlertDialog
import android.os.Bundle
import com.google.gson.JsonObject
import app.ixdetro.CaseDispatchFunction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.models.User
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.utils.DialogUtil

/** Asks whether to send a gift; [onSend] sends it. */
class SendGiftDialog(val onSend: () -> Unit) : MBDialog() {
    /**
     * A message with a single Send button, whose click goes to CaseDispatchFunction for this
     * dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setMessage(R.string.gift_send)
        .setPositiveButton(R.string.send) { _, _ -> CaseDispatchFunction(this, 28)() }
        .create()

    companion object {
        // Posts user_id, to_user_id and amount 1; success shows a gift_sent toast and failure
        // shows an error dialog.
        fun to(memberId: Long) = SendGiftDialog {
            Api.call(null, "POST", "/gift_transactions", mapOf("user_id" to User.current().id, "to_user_id" to memberId, "amount" to 1), JsonObject::class.java,
                MNConsumer<JsonObject> { ToastUtil.showSuccess(R.string.gift_sent) }, MNConsumer(DialogUtil::showError))
        }
    }
}
