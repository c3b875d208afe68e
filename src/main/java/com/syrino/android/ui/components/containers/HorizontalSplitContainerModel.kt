package com.syrino.android.ui.components.containers

/** A row in two parts, the first [columnWidth] times as wide as the second. */
class HorizontalSplitContainerModel {
    var columnWidth = 1
}
