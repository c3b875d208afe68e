package com.syrino.android.app.callbacks

import timber.log.Timber

/** An action that may fail: [runThrows] throws, [run] logs the failure instead. */
fun interface MNAction {
    @Throws(Exception::class)
    fun runThrows()

    fun run() {
        try {
            runThrows()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
