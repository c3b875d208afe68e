package com.syrino.android.app.callbacks

/** A result that may hold nothing, such as a picker closed without a choice. */
class MNOptional<T>(val value: T?)
