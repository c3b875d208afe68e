package com.syrino.android.features.profile.service

import com.syrino.android.data.json.LocationData
import com.syrino.android.stubs.PlacesService

/** Finds places by name. */
class LocationServiceImpl {
    fun search(term: String): List<LocationData> = PlacesService.search(term).map(::LocationData)
}
