package com.syrino.android.models.utils

/** The entry picked in a post's "more" menu; 0 when none was. */
class MoreMenuResult(val action: Int = 0) {
    companion object {
        @JvmStatic
        fun create(action: Int) = MoreMenuResult(action)
    }
}
