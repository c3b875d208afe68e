package com.syrino.android.ui.components.recycler

/** Loads the items of a [ComponentAdapter] a page at a time. */
interface ComponentLoader {
    suspend fun load(offset: Int): List<Any>
}
