package com.syrino.android.ui.components.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerComponent(context: Context) : RecyclerView(context) {
    init {
        layoutManager = LinearLayoutManager(context)
    }

    fun scrollToTop() = scrollToPosition(0)
}
