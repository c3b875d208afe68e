package com.syrino.android.models.utils

/** What was picked in a more menu: [menuAction], 0 for nothing. */
class MoreMenuResult(val menuAction: Int = 0) {
    companion object {
        @JvmStatic
        fun create(menuAction: Int) = MoreMenuResult(menuAction)
    }
}
