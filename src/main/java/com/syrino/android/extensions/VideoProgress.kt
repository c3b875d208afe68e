package com.syrino.android.extensions

/** How far, in percent, a video processed from this time (epoch ms) to [completionTime] has come now. */
fun Long.getEstimatedVideoProgressInPercent(completionTime: Long): Double {
    if (completionTime <= this) return 100.0
    return ((System.currentTimeMillis() - this) * 100.0 / (completionTime - this)).coerceIn(0.0, 100.0)
}
