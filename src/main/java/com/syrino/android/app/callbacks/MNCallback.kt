/*
 * Runs optional callbacks, with each overload skipping its call when the callback is null.
 */
package com.syrino.android.app.callbacks

import app.auth.SignInContext
import com.syrino.android.data.json.UserData

/** Runs callbacks that may be absent. */
object MNCallback {
    @JvmStatic
    fun safeInvoke(action: MNAction?) {
        action?.run()
    }

    @JvmStatic
    fun <T> safeInvoke(consumer: MNConsumer<T>?, value: T) {
        // A failure inside accept is logged by MNConsumer rather than thrown.
        consumer?.accept(value)
    }

    @JvmStatic
    fun safeInvoke(context: SignInContext?, token: String?, data: UserData) {
        context?.continueSignIn(token, data)
    }

    /**
     * A null result gives false; otherwise the result's own answer is returned.
     */
    @JvmStatic
    fun <T> safeInvoke(result: MNResult?, value: T): Boolean = result?.invoke(value) ?: false
}
