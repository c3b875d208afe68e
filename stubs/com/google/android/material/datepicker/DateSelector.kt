// Stand-in for Material's DateSelector: the date picked so far.
package com.google.android.material.datepicker

interface DateSelector<S> {
    val selection: S?
    val isSelectionComplete: Boolean get() = selection != null
}
