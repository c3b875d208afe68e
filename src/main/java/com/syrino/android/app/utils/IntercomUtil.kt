package com.syrino.android.app.utils

import com.syrino.android.stubs.SupportMessenger

/** The support messenger. */
object IntercomUtil {
    val client = SupportMessenger
}
