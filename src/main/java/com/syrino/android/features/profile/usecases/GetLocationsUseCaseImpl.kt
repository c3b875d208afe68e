package com.syrino.android.features.profile.usecases

import com.syrino.android.data.json.LocationData
import com.syrino.android.features.profile.service.LocationServiceImpl

class GetLocationsUseCaseImpl(private val service: LocationServiceImpl) {
    /** The places matching [term], [limit] of them from [offset]. */
    operator fun invoke(term: String, offset: Int, limit: Int): List<LocationData> = service.search(term).drop(offset).take(limit)
}
