package com.syrino.android.features.course.components

/** Drives a course's table of contents; pending while an update of it is on its way. */
class TableOfContentsDriver {
    var isPending = true
}
