package com.syrino.android.data.constants

enum class TitleColorStyle(val textColor: Int) {
    DEFAULT(0xFF202124.toInt()),
    DEFAULT_DARK(0xFFFFFFFF.toInt()),
}
