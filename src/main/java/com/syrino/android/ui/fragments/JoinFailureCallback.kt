package com.syrino.android.ui.fragments

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.utils.DialogUtil

/** A join that failed: [button] can be pressed again, and the error shows. */
class JoinFailureCallback(private val button: LegacyButtonModel, val kind: Int) : MNConsumer<Any?> {
    override fun acceptThrows(arg: Any?) {
        button.markIdle()
        DialogUtil.showError(arg as CommandError)
    }
}
