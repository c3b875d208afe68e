package com.syrino.android.ui.components.recycler

/** A page loaded into a list: all of it anew, or [count] items at the end [direction]. */
data class PaginationResult(val fullRefresh: Boolean, val direction: ComponentAdapter.PaginationDirection, val count: Int)
