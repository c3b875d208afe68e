/*
 * A RecyclerView row whose whole item view is a new ProgressBar.
 */
package com.syrino.android.ui.components.recycler

import android.content.Context
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

class LoadingViewHolder(context: Context) : RecyclerView.ViewHolder(ProgressBar(context))
