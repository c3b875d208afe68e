package com.syrino.android.extensions

fun Any?.isNull() = this == null

val Any?.isNull @JvmName("isNullValue") get() = this == null

/** Whether this equals one of [values]. */
fun <T> T.isEqualAny(vararg values: T) = this in values
