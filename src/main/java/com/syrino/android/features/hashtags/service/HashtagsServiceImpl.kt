package com.syrino.android.features.hashtags.service

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData

/** The hashtags of a network or one of its spaces, from the server. */
class HashtagsServiceImpl {
    fun getHighlighted(parent: String, onSuccess: MNConsumer<List<String>>) =
        Api.call(null, "GET", "$parent/hashtags?highlighted=true", null, object : TypeToken<ListData<JsonObject>>() {}.type,
            MNConsumer<ListData<JsonObject>> { list -> onSuccess.accept(list.items.map { it["name"].asString }) }, null)
}
