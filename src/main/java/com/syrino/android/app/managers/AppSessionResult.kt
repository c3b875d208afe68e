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
        /** A sign-in that failed with [error], tried with a password and/or external credentials. */
        @JvmStatic
        fun signInFailure(error: CommandError, withPassword: Boolean, withExternalCredentials: Boolean) =
            AppSessionResult(false, error, withPassword, withExternalCredentials)
    }
}
