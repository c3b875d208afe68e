package com.syrino.android.app.network

import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.constants.ErrorCode

/** A failed server command: the HTTP status (0 when no answer came) and the server's message. */
class CommandError(val status: Int, message: String?) : Exception(message) {
    fun isStatus(code: Int): Boolean = status == code

    companion object {
        @JvmStatic
        fun genericError() = CommandError(0, null)

        @JvmStatic
        fun fileSizeExceeded() = CommandError(413, MBApplication.context.getString(R.string.file_too_large))

        @JvmStatic
        fun genericError(code: ErrorCode) = CommandError(code.status, null)
    }
}
