package app.pusher

import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.network.presenters.network.pusher.events.NetworkPusherEventListener
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hands each realtime event to [listener]; realtime events come over the app's event bus. */
class ListenerCoroutine(private val listener: NetworkPusherEventListener, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = MBApplication.eventBus.events.collect { listener.onEvent(it) }
}
