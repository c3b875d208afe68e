package com.syrino.android.ui.components.containers

/** A row split in two: the first part is [columnWidth] times as wide as the second. */
class HorizontalSplitContainerModel {
    var columnWidth = 1
}
