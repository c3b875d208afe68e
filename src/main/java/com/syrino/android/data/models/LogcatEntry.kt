/*
 * Holds the text of one log line as an immutable message.
 */
package com.syrino.android.data.models

class LogcatEntry(val message: String)
