/*
 * Title text colours as ARGB ints, read from MNColor when the enum loads.
 */
package com.syrino.android.data.constants

import com.syrino.android.app.models.colors.MNColor

enum class TitleColorStyle(val textColor: Int) {
    DEFAULT(MNColor.textPrimaryColor.argb),
    DEFAULT_DARK(MNColor.white.argb),
}
