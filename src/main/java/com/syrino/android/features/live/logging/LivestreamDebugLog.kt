package com.syrino.android.features.live.logging

import timber.log.Timber

/** The debug log of live streams. */
object LivestreamDebugLog {
    @JvmStatic
    fun toLivestreamDebug(liveSpaceId: Long, body: Any) = Timber.d("Live space $liveSpaceId: ${body.javaClass.simpleName}")
}
