package com.syrino.android.app.models.spaces.features

/** The feed of the space [parentId]. */
open class BaseFeedImpl(val parentId: Long) {
    var remoteLastSeen: Any? = null
        private set

    fun updateRemoteLastSeen(activities: List<*>) {
        remoteLastSeen = activities.firstOrNull()
    }
}
