/*
 * Shows a fixed list of ready-made components in a RecyclerView, one row per component. Each
 * component's view is made when its holder is created, and every bind just re-renders it.
 */
package com.syrino.android.ui.components.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.ui.adapters.holders.ComponentViewHolder
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Rows of ready-made [components]. */
class LegacyComponentAdapter(val components: List<BaseComponent<*, *>>) : RecyclerView.Adapter<ComponentViewHolder>() {
    override fun getItemCount() = components.size

    /**
     * Each position is its own view type, so type 2 names components[2].
     */
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ComponentViewHolder(components[viewType].also { it.createView(parent) })

    override fun onBindViewHolder(holder: ComponentViewHolder, position: Int) = holder.component.rerenderView()
}
