/*
 * Routes network push events by type: captured video thumbnails, finished video transcodings and
 * updated reactions each go to LambdaDispatcher with the event and their own value, 17, 18 or 19.
 * Any other event falls through and is ignored.
 */
package com.syrino.android.features.network.presenters.network.pusher.events

import app.ui.lambdas.LambdaDispatcher
import com.syrino.android.data.json.VideoThumbnailCapturedData
import com.syrino.android.data.json.VideoTranscodingFinishedData
import com.syrino.android.features.reactions.data.UpdatedReactionsData
import kotlinx.coroutines.CoroutineScope

class NetworkPusherEventListener(val scope: CoroutineScope) {
    fun onEvent(event: Any) {
        when (event) {
            is VideoThumbnailCapturedData -> LambdaDispatcher(event, 17)()
            is VideoTranscodingFinishedData -> LambdaDispatcher(event, 18)()
            is UpdatedReactionsData -> LambdaDispatcher(event, 19)()
        }
    }
}
