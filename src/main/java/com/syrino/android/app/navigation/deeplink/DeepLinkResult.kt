/*
 * Result of following a link: a success flag, plus the CommandError when it failed.
 */
package com.syrino.android.app.navigation.deeplink

import com.syrino.android.app.network.CommandError

/** How following a link went. */
class DeepLinkResult(val isSuccess: Boolean, val originalError: CommandError? = null) {
    companion object {
        /**
         * Shorthand for a failed result that keeps the endpoint's error.
         */
        fun endpointError(error: CommandError) = DeepLinkResult(false, error)
    }
}
