// Stand-in for flexbox's FlexWrap (see FlexDirection.kt).
package com.google.android.flexbox

object FlexWrap {
    const val NOWRAP = 0
    const val WRAP = 1
    const val WRAP_REVERSE = 2
}
