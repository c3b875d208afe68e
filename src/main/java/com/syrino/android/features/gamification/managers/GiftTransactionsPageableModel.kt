/*
 * Fetches the current user's gift transactions; transactions stays empty until the first success
 * and keeps its old value on failure.
 */
package com.syrino.android.features.gamification.managers

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData
import com.syrino.android.data.models.User

/** The gifts the member sent and received. */
class GiftTransactionsPageableModel {
    var transactions = emptyList<JsonObject>()
        private set

    /**
     * onDone gets the ListData on success and the error value on failure, so callers tell them
     * apart by type.
     */
    fun refresh(onDone: MNConsumer<Any?>) =
        Api.call(null, "GET", "/gift_transactions?user_id=${User.current().id}", null, object : TypeToken<ListData<JsonObject>>() {}.type,
            MNConsumer<ListData<JsonObject>> { transactions = it.items; onDone.accept(it) }, onDone)
}
