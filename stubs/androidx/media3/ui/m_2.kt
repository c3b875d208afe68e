// Part of the PlayerControlView stand-in: the subtitle list; its "None" row turns subtitles off.
package androidx.media3.ui

import app.ui.clicks.ClickActionHandler
import com.syrino.android.ui.views.recycler.TextRowsAdapter

class m_2(@JvmField val c: PlayerControlView) : TextRowsAdapter(mutableListOf("None")) {
    init {
        rowClickListener = ClickActionHandler(this, 7)
    }
}
