package com.syrino.android.data.constants

import androidx.annotation.ColorInt

/** The colour of a screen title's text. */
enum class TitleColorStyle(@ColorInt val textColor: Int) {
    DEFAULT(0xFF202124.toInt()),
    DEFAULT_DARK(0xFFFFFFFF.toInt()),
}
