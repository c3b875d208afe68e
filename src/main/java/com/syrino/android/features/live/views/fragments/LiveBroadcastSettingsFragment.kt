/*
 * Shows how many attendees the broadcast has, read from a LiveBroadcast supplied lazily by
 * SwitchSupplier.
 */
package com.syrino.android.features.live.views.fragments

import android.os.Bundle
import android.view.View
import app.dispatch4.SwitchSupplier
import com.syrino.android.R
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.ui.fragments.MBFragment

/** A live broadcast's settings. */
class LiveBroadcastSettingsFragment : MBFragment(R.string.live_settings_title) {
    private val liveBroadcast by lazy(SwitchSupplier(this, 22))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // attendees stays empty, so the count shows 0, until startMeeting has stored a list.
        addText(getString(R.string.live_speakers, (liveBroadcast as LiveBroadcast).attendees.size))
    }
}
