/*
 * Shows strings as plain text rows that share one click listener.
 */
package com.syrino.android.ui.views.recycler

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows are read live, so callers that change them must notify the adapter.
 */
open class TextRowsAdapter(val rows: MutableList<String> = mutableListOf()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var rowClickListener: View.OnClickListener? = null

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = rows[position]
        // Set on every bind, so a changed listener reaches rows only as they rebind; null clears
        // it.
        holder.itemView.setOnClickListener(rowClickListener)
    }
}
