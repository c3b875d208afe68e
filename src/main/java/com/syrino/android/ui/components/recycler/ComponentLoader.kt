package com.syrino.android.ui.components.recycler

/** Loads the items of a [ComponentAdapter], a page from [load]'s offset at a time. */
interface ComponentLoader {
    suspend fun load(offset: Int): List<Any>
}
