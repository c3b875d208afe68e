package com.syrino.android.features.live.models

/** Who is in a live room; [shown] are those whose names match [searchTerm]. */
class ParticipantPresence {
    val participants = mutableListOf<String>()
    var searchTerm = ""
    val shown get() = participants.filter { it.contains(searchTerm, ignoreCase = true) }
}
