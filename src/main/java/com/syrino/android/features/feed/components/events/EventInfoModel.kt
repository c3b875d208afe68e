/*
 * Event info model: the event, a detail-mode flag and an optional state callback that runs only if
 * set.
 */
package com.syrino.android.features.feed.components.events

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.models.Event
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class EventInfoModel(val event: Event, var onStateChanged: MNAction? = null) : BaseComponentModel() {
    var isDetailMode = false

    fun signalStateChanged() = onStateChanged?.run()
}
