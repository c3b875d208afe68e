/*
 * Use case invoked like a function that fetches one badge from the /badges/{id} segment.
 */
package com.syrino.android.features.badges.usecases

import com.syrino.android.data.repositories.Segments

class GetBadgeUseCaseImpl(private val segments: Segments) {
    operator fun invoke(id: Long) = segments.get("/badges/$id")
}
