package com.syrino.android.extensions

fun Any?.isNull() = this == null

val Any?.isNull @JvmName("isNullValue") get() = this == null
