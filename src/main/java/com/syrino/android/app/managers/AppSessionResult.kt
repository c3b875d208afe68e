package com.syrino.android.app.managers

import com.syrino.android.app.network.CommandError

/** How a change of the member's networks went. */
class AppSessionResult(val isSuccess: Boolean, val originalError: CommandError = CommandError.genericError())
