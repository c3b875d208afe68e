package com.syrino.android.ui.fragments

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.models.utils.ToastUtil

/** 6: the member joined the space of [fragment]: its join button is done with, and a toast says so. */
class JoinFragmentCallback(private val fragment: BaseAboutFragment, val kind: Int) : MNConsumer<Any?> {
    override fun acceptThrows(arg: Any?) {
        fragment.joinButton.run { markIdle(); markEnabled(false) }
        ToastUtil.showSuccess(R.string.joined_space)
    }
}
