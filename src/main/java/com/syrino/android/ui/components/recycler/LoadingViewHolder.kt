package com.syrino.android.ui.components.recycler

import android.content.Context
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

/** The row shown while a list loads: a spinner. */
class LoadingViewHolder(context: Context) : RecyclerView.ViewHolder(ProgressBar(context))
