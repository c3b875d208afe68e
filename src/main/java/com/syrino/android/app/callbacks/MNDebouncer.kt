/*
 * Wraps actions so that repeated calls are dropped, either by a time gap or by a flag.
 */
package com.syrino.android.app.callbacks

class MNDebouncer {
    var isReady = false
    var isSet by ::isReady

    fun reset() {
        isReady = false
    }

    private var lastRun = 0L

    fun debouncedAction(action: MNAction) = MNAction {
        val now = android.os.SystemClock.uptimeMillis()
        // The first call always runs; after a run at 1000 ms, any call before 1500 ms is dropped.
        if (lastRun == 0L || now - lastRun >= 500) {
            lastRun = now
            action.run()
        }
    }

    fun lockableAction(action: MNAction) = MNAction {
        // Runs once, then not again until reset clears isReady.
        if (!isReady) {
            isReady = true
            action.run()
        }
    }
}
