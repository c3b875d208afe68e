/*
 * Posts a dispatcher call holding this object to the main looper after delayMillis.
 */
package com.syrino.android.app.callbacks

import android.os.Handler
import android.os.Looper
import app.ui.lambdas.LambdaDispatcher

class MNDelayed(private val delayMillis: Long, val callback: () -> Any?) {
    fun run() {
        Handler(Looper.getMainLooper()).postDelayed({ LambdaDispatcher(this, 16)() }, delayMillis)
    }
}
