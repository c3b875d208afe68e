package com.syrino.android.app.callbacks

class MNDebouncer {
    var isReady = false
    var isSet by ::isReady

    fun reset() {
        isReady = false
    }

    fun lockableAction(action: MNAction) = MNAction {
        if (!isReady) {
            isReady = true
            action.run()
        }
    }
}
