// Part of the PlayerControlView stand-in: the audio-track list; its "Auto" row lets the player pick.
package androidx.media3.ui

import app.ui.clicks.ClickActionHandler
import com.syrino.android.ui.views.recycler.TextRowsAdapter

class g_2(@JvmField val c: PlayerControlView) : TextRowsAdapter(mutableListOf("Auto")) {
    init {
        rowClickListener = ClickActionHandler(this, 5)
    }
}
