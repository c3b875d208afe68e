/*
 * Reveals a view with the platform fade-in, or shifts a view down by a fixed 4 dp and back again.
 */
package com.syrino.android.ui.utils

import android.view.View
import android.view.animation.AnimationUtils
import app.ui.lambdas.LambdaCallback
import com.syrino.android.app.callbacks.MNCallback

object AnimationHelper {
    @JvmStatic
    fun expandView(view: View, callback: LambdaCallback?) {
        view.visibility = View.VISIBLE
        view.startAnimation(AnimationUtils.loadAnimation(view.context, android.R.anim.fade_in))
        MNCallback.safeInvoke(callback)
    }

    @JvmStatic
    fun applySunkEdge(view: View, sunk: Boolean) {
        // At density 2.0 that is 8 px; false resets it to 0.
        view.translationY = if (sunk) view.resources.displayMetrics.density * 4 else 0f
    }
}
