/*
 * Lists attendees from LiveSelectableAttendees as text rows, narrowed to the ids in found when a
 * search sets it. Rows are recomputed from the attendee list on every read, so ticks and disabled
 * states always follow its current flags.
 */
package com.syrino.android.features.live.components

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.features.live.models.LiveSelectableAttendees

/** The attendees to pick speakers from, once searched those that the search [found]: picked ones ticked, disabled ones greyed out. */
class LiveSelectableAttendeesAdapter(private val attendees: LiveSelectableAttendees, private val onPick: (Int) -> Unit = {}) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Null shows every attendee, and an empty list shows none.
    var found: List<Long>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    // null?.contains gives null, which is not false, so a null found keeps everyone.
    private val shown get() = attendees.filter { found?.contains(it.attendeeId) != false }
    val rows get() = shown.map { if (it.isSelected) "✓ ${it.name}" else it.name }

    override fun getItemCount() = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val attendee = shown[position]
        (holder.itemView as TextView).text = rows[position]
        holder.itemView.isEnabled = attendee.isEnabled
        // Passes the attendee's index in startMembers rather than the row position, because
        // filtering shifts positions. For example, with found holding only the third attendee's
        // id, row 0 reports index 2.
        holder.itemView.setOnClickListener { onPick(attendees.startMembers.indexOf(attendee)) }
    }
}
