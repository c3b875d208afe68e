package com.syrino.android.app.models.colors

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.syrino.android.contexts.MBApplication

/** A colour to show text or shapes in. */
class MNColor(@ColorInt val argb: Int) {
    companion object {
        @JvmStatic
        fun fromColorRes(@ColorRes res: Int) = MNColor(MBApplication.context.getColor(res))
    }
}
