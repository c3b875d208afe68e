package com.syrino.android.app.callbacks

import timber.log.Timber

/** A consumer of two values that may fail: [acceptThrows] throws, [accept] logs the failure instead. */
fun interface MNBiConsumer<A, B> {
    @Throws(Exception::class)
    fun acceptThrows(first: A, second: B)

    fun accept(first: A, second: B) {
        try {
            acceptThrows(first, second)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
