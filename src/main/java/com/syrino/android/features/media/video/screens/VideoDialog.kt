/*
 * Dialog that builds its layout in code rather than inflating it: a vertical LinearLayout with a
 * Close text above a media3 PlayerControlView. Tapping Close goes through ViewClickDispatcher,
 * which gets this dialog and the value 13.
 */
package com.syrino.android.features.media.video.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.media3.ui.PlayerControlView
import app.ui.dispatch.ViewClickDispatcher
import com.syrino.android.R
import com.syrino.android.ui.dialogs.MBDialog

class VideoDialog : MBDialog() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { setText(R.string.close); setOnClickListener(ViewClickDispatcher(this@VideoDialog, 13)) })
        // Created without a player, so its controls act only once a Player is set on it.
        addView(PlayerControlView(context))
    }
}
