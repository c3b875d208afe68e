package com.syrino.android.contexts.services

import android.content.Context
import com.syrino.android.contexts.MBApplication

/** The device's push token, kept for registering with the server. */
object RegistrationIntentService {
    @JvmStatic
    fun saveToken(token: String) = MBApplication.context.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putString("token", token).apply()
}
