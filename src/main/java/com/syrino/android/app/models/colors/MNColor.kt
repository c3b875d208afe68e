package com.syrino.android.app.models.colors

import android.graphics.Color

class MNColor(val argb: Int) {
    companion object {
        /** The colour written as "#RRGGBB" or "#AARRGGBB". */
        @JvmStatic
        fun fromString(color: String) = MNColor(Color.parseColor(color))

        @JvmField val white = MNColor(0xFFFFFFFF.toInt())
        @JvmField val textPrimaryColor = MNColor(0xFF202124.toInt())
        @JvmField val iconSuccessColor = MNColor(0xFF2E7D32.toInt())
        @JvmField val darkIconSuccessColor = MNColor(0xFF81C784.toInt())
    }
}
