package com.syrino.android.app.models.colors

import androidx.annotation.ColorRes
import com.syrino.android.contexts.MBApplication
import android.graphics.Color

class MNColor(val argb: Int) {
    companion object {
        @JvmStatic
        fun fromString(color: String) = MNColor(Color.parseColor(color))

        @JvmField val white = MNColor(Color.WHITE)
        @JvmField val textPrimaryColor = MNColor(0xFF202124.toInt())
        @JvmField val iconSuccessColor = MNColor(0xFF2E7D32.toInt())
        @JvmField val darkIconSuccessColor = MNColor(0xFF81C784.toInt())
        @JvmField val textSecondaryColor = MNColor(0xFF5F6368.toInt())
        @JvmField val textTertiaryColor = MNColor(0xFF80868B.toInt())
        @JvmField val grey_1 = MNColor(0xFF3C4043.toInt())
        @JvmField val grey_3 = MNColor(0xFFDADCE0.toInt())
        @JvmField val grey_4 = MNColor(0xFFBDC1C6.toInt())
        @JvmField val surfaceColor = MNColor(0xFFF1F3F4.toInt())

        @JvmStatic
        fun fromColorRes(@ColorRes res: Int) = MNColor(MBApplication.context.getColor(res))
    }
}
