package notifications

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.NotificationSettingsData

/** The server stored the space's setting: the row keeps it. */
class SpaceNotificationSettingSuccess(private val data: NotificationSettingsData, private val enabled: Boolean, private val spaceId: Long) : MNConsumer<Any?> {
    override fun acceptThrows(arg: Any?) {
        data.enabled = enabled
    }
}
