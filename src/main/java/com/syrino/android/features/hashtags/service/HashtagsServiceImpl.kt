/*
 * Calls the hashtag endpoints and turns each list of JSON objects into their "name" strings before
 * handing it on.
 */
package com.syrino.android.features.hashtags.service

import android.net.Uri
import app.callbacks.dispatch.CallbackDispatcher
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData
import com.syrino.android.features.feed.screens.FeedResultConsumer

class HashtagsServiceImpl {
    private val type = object : TypeToken<ListData<JsonObject>>() {}.type

    /**
     * The value this wrapper receives must be a list of JsonObject: [{"name":"kotlin"}] becomes
     * ["kotlin"].
     */
    private fun names(onNames: MNConsumer<in List<String>>) = MNConsumer<Any?> { list -> onNames.accept((list as List<*>).map { (it as JsonObject)["name"].asString }) }

    /**
     * path is a space or network prefix, so "/spaces/42" gives
     * "/spaces/42/hashtags?highlighted=true".
     */
    fun getHighlighted(path: String, onSuccess: MNConsumer<List<String>>) =
        Api.call(null, "GET", "$path/hashtags?highlighted=true", null, type, FeedResultConsumer(7, names(onSuccess)), FeedResultConsumer(8, CallbackDispatcher(18)))

    /**
     * Uri.encode escapes the term, so "a b" is sent as "a%20b"; failures go to an empty consumer.
     */
    fun search(term: String, onFound: MNConsumer<Any?>) =
        Api.call(null, "GET", "/hashtags?q=" + Uri.encode(term), null, type, FeedResultConsumer(9, names(onFound)), FeedResultConsumer(10, MNConsumer {}))
}
