package com.syrino.android.app.callbacks

import android.os.Handler
import android.os.Looper
import app.ui.lambdas.LambdaDispatcher

class MNDelayed(delayMillis: Long, val callback: () -> Unit) {
    init {
        Handler(Looper.getMainLooper()).postDelayed({ LambdaDispatcher(this, 16)() }, delayMillis)
    }
}
