/*
 * A driver holding a single pending flag that starts true.
 */
package com.syrino.android.features.course.components

class TableOfContentsDriver {
    var isPending = true
}
