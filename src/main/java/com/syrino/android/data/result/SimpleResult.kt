/*
 * Sealed result type whose Success case carries a value of type T.
 */
package com.syrino.android.data.result

sealed class SimpleResult<out T> {
    class Success<T>(val data: T) : SimpleResult<T>()
}
