package com.syrino.android.app.utils

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.User
import com.syrino.android.stubs.SupportMessenger

object IntercomUtil {
    val client = SupportMessenger
    var isRegistered = false
        private set

    fun registerUser(present: Boolean, onRegistered: MNAction, onFailure: MNConsumer<Any?>) = try {
        SupportMessenger.register(User.current().email) {
            isRegistered = true
            User.current().usedIntercom = true
            onRegistered.run()
            if (present) client.present()
        }
    } catch (e: Exception) {
        onFailure.accept(e)
    }
}
