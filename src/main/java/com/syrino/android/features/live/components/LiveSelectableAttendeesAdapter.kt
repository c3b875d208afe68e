package com.syrino.android.features.live.components

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.features.live.models.LiveSelectableAttendees

/** The attendees to pick speakers from: picked ones ticked, disabled ones greyed out. */
class LiveSelectableAttendeesAdapter(private val attendees: LiveSelectableAttendees, private val onPick: (Int) -> Unit = {}) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val rows get() = attendees.map { if (it.isSelected) "✓ ${it.name}" else it.name }

    override fun getItemCount() = attendees.startMembers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = rows[position]
        holder.itemView.isEnabled = attendees.startMembers[position].isEnabled
        holder.itemView.setOnClickListener { onPick(position) }
    }
}
