// Part of the PlayerControlView stand-in: a settings list of text rows; a row's click goes through the app's
// ClickActionHandler with the given id, as in the shrunken app build (0: no action).
package androidx.media3.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickActionHandler

open class TextRowsAdapter(@JvmField val c: PlayerControlView, private val clickId: Int, private vararg val rows: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = rows[position]
        if (clickId != 0) holder.itemView.setOnClickListener(ClickActionHandler(this, clickId))
    }

    override fun getItemCount() = rows.size
}
