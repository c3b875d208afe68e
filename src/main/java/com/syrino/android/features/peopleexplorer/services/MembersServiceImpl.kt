/*
 * Makes two member requests through Api.call, and each request reports to its onSuccess or onError
 * consumer.
 */
package com.syrino.android.features.peopleexplorer.services

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User

class MembersServiceImpl {
    /**
     * Fetches one person by id and parses the response straight into Person.
     */
    fun getMember(id: Long, onSuccess: MNConsumer<Person>, onError: MNConsumer<CommandError>) =
        Api.call(null, "GET", "/users/$id", null, Person::class.java, onSuccess, onError)

    /**
     * Asks about the signed-in user's similarities with person id. The items' "text" values are
     * joined one per line, so items "a" and "b" give "a\nb", and an empty list gives an empty
     * string.
     */
    fun getSimilarities(id: Long, onSuccess: MNConsumer<String>, onError: MNConsumer<CommandError>) =
        Api.call(null, "GET", "/users/${User.current().id}/similarities?person_id=$id", null, object : TypeToken<ListData<JsonObject>>() {}.type,
            MNConsumer<ListData<JsonObject>> { list -> onSuccess.accept(list.items.joinToString("\n") { it["text"].asString }) }, onError)
}
