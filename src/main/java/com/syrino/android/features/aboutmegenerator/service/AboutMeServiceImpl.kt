/*
 * Fetches introduction questions with a GET to /about_me_questions and hands the callback the
 * "text" string of each returned item, in order.
 */
package com.syrino.android.features.aboutmegenerator.service

import app.callbacks.dispatch.CallbackDispatcher
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData

class AboutMeServiceImpl {
    /**
     * The TypeToken keeps the generic ListData<JsonObject> type for parsing; an item without a
     * "text" field makes the mapping throw.
     */
    fun getQuestions(onSuccess: MNConsumer<List<String>>) =
        Api.call(null, "GET", "/about_me_questions", null, object : TypeToken<ListData<JsonObject>>() {}.type,
            MNConsumer<ListData<JsonObject>> { list -> onSuccess.accept(list.items.map { it["text"].asString }) }, CallbackDispatcher(22))
}
