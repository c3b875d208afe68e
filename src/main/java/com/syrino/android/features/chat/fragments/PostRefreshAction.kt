package com.syrino.android.features.chat.fragments

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

/** Kind 1: a button's command failed; the button is idle again and the error shows. */
class PostRefreshAction(val button: ButtonGutterModel, val kind: Int) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(arg: CommandError) {
        button.markIdle()
        DialogUtil.showError(arg)
    }
}
