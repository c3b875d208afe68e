package com.syrino.android.data.constants

/** Failures that happen in the app, with the status their [CommandError] carries. */
enum class ErrorCode(val status: Int) { GENERIC_CLIENT_ERROR(-1) }
