/*
 * notify sends this object on the application's event bus. handleFeedUpdate turns a feed update
 * into the local broadcast "event:data:feed_update", carrying its space id.
 */
package com.syrino.android.app.realtime.events

import com.syrino.android.contexts.MBApplication

import android.os.Bundle
import com.syrino.android.data.json.FeedUpdateData
import com.syrino.android.extensions.withSpaceId
import com.syrino.android.legacy.BroadcastUtil
import kotlinx.coroutines.CoroutineScope

class UserActivityEvent(val scope: CoroutineScope) {
    val _coroutineScope get() = scope

    suspend fun notify() = MBApplication.eventBus.send(this)

    fun handleFeedUpdate(data: FeedUpdateData) = BroadcastUtil.sendLocalBroadcast("event:data:feed_update", Bundle().withSpaceId(data.spaceId))
}
