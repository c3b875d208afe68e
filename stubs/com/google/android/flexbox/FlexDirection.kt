// Stand-in for flexbox's FlexDirection: the app's copy of the flexbox layout manager reads its
// fields directly, which the published artifact keeps private, so the flexbox classes it names are here.
package com.google.android.flexbox

object FlexDirection {
    const val ROW = 0
    const val ROW_REVERSE = 1
    const val COLUMN = 2
    const val COLUMN_REVERSE = 3
}
