package com.syrino.android.features.hashtags.service

import app.callbacks.dispatch.CallbackDispatcher
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData
import com.syrino.android.features.feed.screens.FeedResultConsumer

class HashtagsServiceImpl {
    fun getHighlighted(path: String, onSuccess: MNConsumer<List<String>>) =
        Api.call(null, "GET", "$path/hashtags?highlighted=true", null, object : TypeToken<ListData<JsonObject>>() {}.type,
            FeedResultConsumer(7, MNConsumer { list -> onSuccess.accept((list as List<*>).map { (it as JsonObject)["name"].asString }) }),
            FeedResultConsumer(8, CallbackDispatcher(18)))
}
