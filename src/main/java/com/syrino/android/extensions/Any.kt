/*
 * Null tests as a function and as a property, plus a vararg membership test using equals.
 */
package com.syrino.android.extensions

fun Any?.isNull() = this == null

val Any?.isNull @JvmName("isNullValue") get() = this == null

fun <T> T.isEqualAny(vararg values: T) = this in values
