package com.syrino.android.features.live.components

import com.syrino.android.features.live.data.LiveAttendeeData

/** An attendee that can be picked as a speaker, unless disabled. */
class LiveSelectableAttendeeModel(val attendeeId: Long, val name: String) {
    var isSelected = false
    var isEnabled = true

    companion object {
        @JvmStatic
        fun create(data: LiveAttendeeData) = LiveSelectableAttendeeModel(data.attendeeId, data.name)
    }
}
