package com.syrino.android.features.hashtags.service

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData

class HashtagsServiceImpl {
    fun getHighlighted(path: String, onSuccess: MNConsumer<List<String>>) =
        Api.call(null, "GET", "$path/hashtags?highlighted=true", null, object : TypeToken<ListData<JsonObject>>() {}.type,
            MNConsumer<ListData<JsonObject>> { list -> onSuccess.accept(list.items.map { it["name"].asString }) }, null)
}
