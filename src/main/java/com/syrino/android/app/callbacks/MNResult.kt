/*
 * A callback that takes any value and answers with a Boolean.
 */
package com.syrino.android.app.callbacks

fun interface MNResult {
    fun invoke(value: Any?): Boolean
}
