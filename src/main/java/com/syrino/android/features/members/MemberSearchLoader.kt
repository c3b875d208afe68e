/*
 * Each assignment to searchTerm, even one that repeats the current value, sends a GET for the
 * current network's users with the term as q. The items of the parsed list go to onLoaded, and
 * failures go to DialogUtil.showError. The handler is passed to Api.call together with the
 * request.
 */
package com.syrino.android.features.members

import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData
import com.syrino.android.data.models.User
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.utils.DialogUtil

/** Finds the network's members that match [searchTerm], loading them again each time it is set. */
class MemberSearchLoader(private val handler: SubscriptionHandler, private val onLoaded: (List<User>) -> Unit) {
    /**
     * Starts empty, and the initializer does not run the setter, so nothing loads until the first
     * assignment.
     */
    var searchTerm = ""
        set(value) {
            field = value
            Api.call(handler, "GET", "/networks/${Network.current().id}/users?q=$value", null, object : TypeToken<ListData<User>>() {}.type,
                MNConsumer<ListData<User>> { onLoaded(it.items) }, MNConsumer(DialogUtil::showError))
        }
}
