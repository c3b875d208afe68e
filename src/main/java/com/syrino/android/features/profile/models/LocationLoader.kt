/*
 * Feeds a recycler with the locations matching searchTerm, cut into pages of pageSize.
 */
package com.syrino.android.features.profile.models

import com.syrino.android.features.profile.usecases.GetLocationsUseCaseImpl
import com.syrino.android.ui.components.recycler.ComponentLoader

class LocationLoader(private val pageSize: Int, private val getLocations: GetLocationsUseCaseImpl) : ComponentLoader {
    var searchTerm = ""

    fun clear() {
        searchTerm = ""
    }

    /**
     * Each page fetches the full match list again and slices it: with pageSize 20 and offset 40,
     * it returns items 40 to 59.
     */
    override suspend fun load(offset: Int): List<Any> = getLocations(searchTerm).drop(offset).take(pageSize)
}
