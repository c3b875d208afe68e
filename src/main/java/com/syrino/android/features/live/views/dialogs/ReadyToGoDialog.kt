package com.syrino.android.features.live.views.dialogs

import android.app.AlertDialog
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.utils.DialogUtil

/** Gets a room ready to go live; once it is, the broadcast opens, or the error shows. */
class ReadyToGoDialog : MBDialog() {
    val successConsumer = mutableStateOf(MNConsumer<ChimeMeetingData?> { it?.let(LiveBroadcastFragment::create)?.show() })
    val errorConsumer = mutableStateOf(MNConsumer<CommandError?> { it?.let(DialogUtil::showError) ?: DialogUtil.showError() })

    /** Closes this dialog, then runs [then]. */
    fun dismiss(then: MNAction) {
        dismissAllowingStateLoss()
        then.run()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        AlertDialog.Builder(requireContext()).setMessage(R.string.live_getting_ready).create()
}
