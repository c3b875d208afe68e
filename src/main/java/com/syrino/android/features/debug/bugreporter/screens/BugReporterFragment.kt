package com.syrino.android.features.debug.bugreporter.screens

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.ixdetro.CaseDispatchFunction
import com.google.gson.JsonObject
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

/** Sends what went wrong to the server, then closes, with the dialog that holds it if any. */
class BugReporterFragment : MBFragment(R.string.bug_report_title) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = EditText(view.context).also(body::addView)
        addButton(R.string.send) {
            Api.call(this, "POST", "/bug_reports", mapOf("text" to "${text.text}"), JsonObject::class.java, MNConsumer<JsonObject> {
                ToastUtil.showSuccess(R.string.bug_report_sent)
                (CaseDispatchFunction(this, 12)() as MBDialog?)?.dismiss() ?: FragmentNavigator.handleBackPressed()
            }, MNConsumer<CommandError>(DialogUtil::showError))
        }
    }
}
