/*
 * String helpers: an empty-string factory, null-or-blank to empty normalization, and conversion to
 * MNString.
 */
package com.syrino.android.extensions

import com.syrino.android.app.models.strings.MNString

fun String.Companion.empty() = ""

fun String?.getIfNotBlank(): String = if (isNullOrBlank()) "" else this

fun String.toMNString(): MNString = MNString.fromString(this)
