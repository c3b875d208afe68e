/*
 * Feeds every event from the app's event bus to a pusher event listener inside a coroutine.
 */
package app.pusher

import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.network.presenters.network.pusher.events.NetworkPusherEventListener
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ListenerCoroutine(private val listener: NetworkPusherEventListener, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * collect suspends while the flow runs and passes events one at a time in order; it ends only
     * when the flow completes or the coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) = MBApplication.eventBus.events.collect { listener.onEvent(it) }
}
