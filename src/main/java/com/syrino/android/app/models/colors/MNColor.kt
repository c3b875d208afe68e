package com.syrino.android.app.models.colors

class MNColor(val argb: Int) {
    companion object {
        @JvmField val white = MNColor(0xFFFFFFFF.toInt())
        @JvmField val textPrimaryColor = MNColor(0xFF202124.toInt())
    }
}
