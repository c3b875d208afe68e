package com.syrino.android.features.onboarding.external.screens

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ErrorCallback
import com.syrino.android.ui.views.recycler.TextRowsAdapter

/** The network categories, under a line that tells what is selected. */
class ExternalNetworkCategoryAdapter(
    categories: List<String>,
    nothingSelected: String,
    val errorCallback: ErrorCallback,
    val recycler: RecyclerView,
) : TextRowsAdapter((listOf(nothingSelected) + categories).toMutableList())
