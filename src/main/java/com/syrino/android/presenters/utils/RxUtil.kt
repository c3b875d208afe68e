package com.syrino.android.presenters.utils

import com.syrino.android.app.callbacks.MNAction

object RxUtil {
    @JvmStatic
    fun getEmptyAction() = MNAction {}
}
