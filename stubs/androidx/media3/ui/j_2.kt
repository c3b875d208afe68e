// Part of the PlayerControlView stand-in: a row of its settings list.
package androidx.media3.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class j_2(view: View, @JvmField val d: PlayerControlView) : RecyclerView.ViewHolder(view)
