package com.syrino.android.ui.components.recycler

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Rows of text, read from [rows] as they are bound; a tap on a row goes to [rowClickListener]. */
open class TextRowsAdapter(private val rows: () -> List<CharSequence>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var rowClickListener: View.OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = rows()[position]
        holder.itemView.setOnClickListener(rowClickListener)
    }

    override fun getItemCount() = rows().size
}
