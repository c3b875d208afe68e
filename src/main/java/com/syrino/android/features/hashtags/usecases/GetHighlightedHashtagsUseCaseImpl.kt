/*
 * Chooses the scope for highlighted hashtags and passes the request to HashtagsServiceImpl.
 */
package com.syrino.android.features.hashtags.usecases

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.features.hashtags.service.HashtagsServiceImpl

/** The highlighted hashtags of [space], or of the network without one. */
class GetHighlightedHashtagsUseCaseImpl(private val service: HashtagsServiceImpl) : GetHighlightedHashtagsUseCase {
    /**
     * A space with id 7 gives "/spaces/7"; a null space uses the current network's id, as
     * "/networks/{id}".
     */
    override operator fun invoke(space: Space?, onSuccess: MNConsumer<List<String>>) =
        service.getHighlighted(space?.let { "/spaces/${it.id}" } ?: "/networks/${Network.current().id}", onSuccess)
}
