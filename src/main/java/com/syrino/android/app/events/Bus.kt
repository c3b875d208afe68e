package com.syrino.android.app.events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/** App-wide channel: what is sent reaches every collector of [events]. */
class Bus<T : Any> {
    private val flow = MutableSharedFlow<T>(extraBufferCapacity = 64)
    val events: SharedFlow<T> = flow

    suspend fun send(value: T) = flow.emit(value)

    fun send(value: T, scope: CoroutineScope) {
        scope.launch { flow.emit(value) }
    }
}
