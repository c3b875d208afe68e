package com.syrino.android.app.models.colors

import androidx.annotation.ColorInt

/** A colour to show text or shapes in. */
class MNColor(@ColorInt val argb: Int) {
    companion object {
        @JvmField val white = MNColor(0xFFFFFFFF.toInt())
        @JvmField val textPrimaryColor = MNColor(0xFF202124.toInt())
    }
}
