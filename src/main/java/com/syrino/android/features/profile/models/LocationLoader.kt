package com.syrino.android.features.profile.models

import com.syrino.android.features.profile.usecases.GetLocationsUseCaseImpl
import com.syrino.android.ui.components.recycler.ComponentLoader

/** The places matching [searchTerm], [pageSize] at a time. */
class LocationLoader(private val pageSize: Int, private val getLocations: GetLocationsUseCaseImpl) : ComponentLoader {
    var searchTerm = ""

    override suspend fun load(offset: Int): List<Any> = getLocations(searchTerm).drop(offset).take(pageSize)
}
