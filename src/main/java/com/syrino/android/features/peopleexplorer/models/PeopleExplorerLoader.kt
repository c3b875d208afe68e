/*
 * Loads a space's member list for a recycler, one offset at a time, by making a blocking request
 * on the IO dispatcher.
 */
package com.syrino.android.features.peopleexplorer.models

import com.google.gson.reflect.TypeToken
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData
import com.syrino.android.data.models.User
import com.syrino.android.ui.components.recycler.ComponentLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The members of space [spaceId]. */
class PeopleExplorerLoader(private val spaceId: Long) : ComponentLoader {
    /**
     * Runs on the IO dispatcher because blockingGet holds the calling thread until the response
     * arrives.
     */
    override suspend fun load(offset: Int): List<Any> = withContext(Dispatchers.IO) {
        // A Network uses its apiPath plus /users, and any other space uses
        // /spaces/{spaceId}/space_members. Offset 40 appends ?offset=40, and only the items are
        // returned.
        Api.request<ListData<User>>("GET", "${OwnableSpace.get(spaceId).let { if (it is Network) "${it.apiPath}/users" else "/spaces/$spaceId/space_members" }}?offset=$offset", null, object : TypeToken<ListData<User>>() {}.type)
            .blockingGet().items
    }
}
