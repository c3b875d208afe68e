/*
 * Forwards a search term to LocationServiceImpl.search and returns its result unchanged, so
 * callers can invoke the use case like a function.
 */
package com.syrino.android.features.profile.usecases

import com.syrino.android.features.profile.service.LocationServiceImpl

class GetLocationsUseCaseImpl(private val service: LocationServiceImpl) {
    operator fun invoke(term: String) = service.search(term)
}
