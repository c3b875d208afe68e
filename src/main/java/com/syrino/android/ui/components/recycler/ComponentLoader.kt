/*
 * Suspends to load list items starting from the given offset.
 */
package com.syrino.android.ui.components.recycler

interface ComponentLoader {
    suspend fun load(offset: Int): List<Any>
}
