package app.menu.actions

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil

/** 3: the space's setting could not be stored; the error shows. */
class SpaceNotificationSettingFailure(private val spaceId: Long, private val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(arg: CommandError) {
        if (kind == 3) DialogUtil.showError(arg)
    }
}
