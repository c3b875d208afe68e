package com.syrino.android.app.callbacks

class MNDebouncer {
    var isReady = false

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
