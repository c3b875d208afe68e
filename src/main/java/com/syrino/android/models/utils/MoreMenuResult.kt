package com.syrino.android.models.utils

/** The entry picked in a post's "more" menu; 0 when none was. */
class MoreMenuResult(val menuAction: Int = 0) {
    companion object {
        @JvmStatic
        fun create(menuAction: Int) = MoreMenuResult(menuAction)
    }
}
