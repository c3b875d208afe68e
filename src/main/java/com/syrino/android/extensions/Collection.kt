package com.syrino.android.extensions

fun <T> List<T>.firstOrElse(default: T) = firstOrNull() ?: default

fun <T> MutableCollection<T>.setAll(items: Iterable<T>) {
    clear()
    addAll(items)
}
