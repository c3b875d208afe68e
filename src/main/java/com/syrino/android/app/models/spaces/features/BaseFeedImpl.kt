package com.syrino.android.app.models.spaces.features

/** The feed of the space [parentId]. */
open class BaseFeedImpl(val parentId: Long) {
    /** The newest activity the server has seen the member read. */
    var remoteLastSeen: Any? = null
        private set

    fun updateRemoteLastSeen(activities: List<*>) {
        remoteLastSeen = activities.firstOrNull()
    }
}
