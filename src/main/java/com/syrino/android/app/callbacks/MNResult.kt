package com.syrino.android.app.callbacks

/** A callback that answers yes or no to the value it gets. */
fun interface MNResult {
    fun invoke(value: Any?): Boolean
}
