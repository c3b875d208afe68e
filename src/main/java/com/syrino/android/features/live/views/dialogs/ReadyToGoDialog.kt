/*
 * Shows a getting-ready message while it requests the room's meeting data. The request's callbacks
 * go through ReadyToGoDismissConsumer, where successConsumer opens the broadcast and errorConsumer
 * shows the failure. Both consumers sit in Compose state holders, so they can be replaced before
 * the answer arrives.
 */
package com.syrino.android.features.live.views.dialogs

import android.app.AlertDialog
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.ui.dialogs.MBDialog
import com.syrino.android.ui.utils.DialogUtil
import live.dialogs.ReadyToGoDismissConsumer

/** Gets a room ready to go live; once it is, the broadcast opens, or the error shows. */
class ReadyToGoDialog : MBDialog() {
    val successConsumer = mutableStateOf(MNConsumer<ChimeMeetingData?> { meeting ->
        meeting?.let(LiveBroadcastFragment::create)?.apply { requireArguments().putSerializable("live_broadcast", LiveBroadcast(meeting.broadcastId)) }?.show()
    })
    /**
     * With no error object, a generic error is shown.
     */
    val errorConsumer = mutableStateOf(MNConsumer<CommandError?> { it?.let(DialogUtil::showError) ?: DialogUtil.showError() })

    fun dismiss(then: MNAction) {
        // Allowing state loss lets this run even after the host has saved its state. The given
        // action runs right after.
        dismissAllowingStateLoss()
        then.run()
    }

    /** A dialog made by [create] gets its room ready. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, as when the dialog was not built by create, no request is sent.
        arguments?.let {
            Api.call(null, "GET", "/live_spaces/${it.getLong(ROOM)}", null, ChimeMeetingData::class.java, ReadyToGoDismissConsumer(this, 0), ReadyToGoDismissConsumer(this, 1))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        AlertDialog.Builder(requireContext()).setMessage(R.string.live_getting_ready).create()

    companion object {
        private const val ROOM = "room"

        fun create(roomId: Long) = ReadyToGoDialog().apply { arguments = bundleOf(ROOM to roomId) }
    }
}
