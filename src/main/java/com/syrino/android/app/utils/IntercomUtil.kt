/*
 * registerUser registers the signed-in user's email with SupportMessenger. In its callback it
 * marks registration, records that the user used the chat, runs onRegistered, and opens the chat
 * when present is true.
 */
package com.syrino.android.app.utils

import app.bindings.DispatchLambda
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.contexts.ContextResolver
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

    /**
     * Pairs a menu title with the lambda that runs when the entry is picked.
     */
    class SupportActionAndTitle(val title: MNString, val action: () -> Any?)

    /** The menu entry of [resolver]'s screen that opens the support chat, noting that the member used it. */
    fun getSupportActionAndTitle(resolver: ContextResolver) = SupportActionAndTitle(MNString.fromStringRes(R.string.contact_support), DispatchLambda(resolver, 3))
}
