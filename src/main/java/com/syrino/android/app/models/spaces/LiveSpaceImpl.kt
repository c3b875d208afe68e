package com.syrino.android.app.models.spaces

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.live.data.LiveSpaceData

/** A live space of the network, as last fetched. */
class LiveSpaceImpl(val id: Long) {
    var name = ""

    companion object {
        @JvmStatic
        fun applyFetchedData(space: LiveSpaceImpl, onApplied: MNAction, data: LiveSpaceData) {
            space.name = data.name
            onApplied.run()
        }
    }
}
