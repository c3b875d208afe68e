/*
 * Searches the places service for a term and maps each result through the LocationData
 * constructor.
 */
package com.syrino.android.features.profile.service

import com.syrino.android.data.json.LocationData
import com.syrino.android.stubs.PlacesService

class LocationServiceImpl {
    fun search(term: String) = PlacesService.search(term).map(::LocationData)
}
