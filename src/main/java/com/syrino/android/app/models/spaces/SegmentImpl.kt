package com.syrino.android.app.models.spaces

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.space.SegmentData

/** A segment of the network's members, as last fetched. */
class SegmentImpl(val id: Long) {
    var name = ""

    companion object {
        @JvmStatic
        fun applyFetchedData(segment: SegmentImpl, onApplied: MNAction, data: SegmentData) {
            segment.name = data.name
            onApplied.run()
        }
    }
}
