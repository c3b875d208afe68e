/*
 * Replaces a mutable collection's contents with the given items, clearing it first.
 */
package com.syrino.android.extensions

fun <T> MutableCollection<T>.setAll(items: Iterable<T>) {
    clear()
    addAll(items)
}
