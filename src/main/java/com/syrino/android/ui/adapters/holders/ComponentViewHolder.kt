package com.syrino.android.ui.adapters.holders

import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A list row showing [component]. */
open class ComponentViewHolder(val component: BaseComponent<*, *>) : RecyclerView.ViewHolder(component.view!!)
