package com.syrino.android.app.callbacks

import timber.log.Timber

/** A consumer that may fail: [acceptThrows] throws, [accept] logs the failure instead. */
fun interface MNConsumer<T> {
    @Throws(Exception::class)
    fun acceptThrows(arg: T)

    fun accept(arg: T) {
        try {
            acceptThrows(arg)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
