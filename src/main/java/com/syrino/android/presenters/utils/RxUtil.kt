package com.syrino.android.presenters.utils

import app.events.callbacks.DispatchAction

object RxUtil {
    /** An action that does nothing, for callers that must hand one in. */
    @JvmStatic
    fun getEmptyAction() = DispatchAction(6)
}
