package com.syrino.android.app.callbacks

/** Runs callbacks that may be absent. */
object MNCallback {
    @JvmStatic
    fun safeInvoke(action: MNAction?) {
        action?.run()
    }

    @JvmStatic
    fun <T> safeInvoke(consumer: MNConsumer<T>?, value: T) {
        consumer?.accept(value)
    }

    /** The answer of [result] to [value]; false when there is no result. */
    @JvmStatic
    fun <T> safeInvoke(result: MNResult?, value: T): Boolean = result?.invoke(value) ?: false
}
