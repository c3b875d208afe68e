package com.syrino.android.app.managers

import com.syrino.android.app.network.CommandError

/** How a change of the member's networks went. */
class AppSessionResult(
    val isSuccess: Boolean,
    val originalError: CommandError = CommandError.genericError(),
    val withPassword: Boolean = false,
    val withExternalCredentials: Boolean = false,
) {
    companion object {
        @JvmStatic
        fun signInFailure(error: CommandError, withPassword: Boolean, withExternalCredentials: Boolean) =
            AppSessionResult(false, error, withPassword, withExternalCredentials)
    }
}
