package com.syrino.android.extensions

fun Any?.isNull() = this == null
