package com.syrino.android.app.callbacks

/** Lets one run of an action through. */
class MNDebouncer {
    var isReady = false

    fun lockableAction(action: MNAction) = MNAction {
        if (!isReady) {
            isReady = true
            action.run()
        }
    }
}
