package com.syrino.android.features.notifications

import com.syrino.android.app.events.Event
import com.syrino.android.contexts.MBApplication

object NotificationManager {
    /** Sent when the notifications or their settings changed. */
    object NotificationsUpdated : Event()

    fun broadcastNotificationUpdate() = MBApplication.eventBus.send(NotificationsUpdated, MBApplication.scope)
}
