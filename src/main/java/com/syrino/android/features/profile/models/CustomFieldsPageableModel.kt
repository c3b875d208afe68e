/*
 * Loads the current network's custom fields a page at a time into a Compose state list, so readers
 * of fields recompose as pages arrive. loadNextPage derives the offset from page, and its
 * callbacks advance page, append the items and report each outcome to nextPageLoadStrategy.
 */
package com.syrino.android.features.profile.models

import androidx.compose.runtime.mutableStateListOf
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.Api
import com.syrino.android.data.contracts.NextPageLoadStrategy
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.json.ListData
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The current network's custom fields, loaded a page at a time; [page] is the next one to load. */
class CustomFieldsPageableModel(private val handler: SubscriptionHandler) {
    var page = 1
    val fields = mutableStateListOf<Network.CustomField>()
    val nextPageLoadStrategy = NextPageLoadStrategy()

    /**
     * The offset is (page - 1) * PAGE_SIZE, so page 1 asks for offset 0 and page 3 for offset 40,
     * each with limit 20.
     */
    fun loadNextPage() = Api.call(
        handler, "GET", "/networks/${Network.current().id}/custom_fields?offset=${(page - 1) * PAGE_SIZE}&limit=$PAGE_SIZE", null,
        object : TypeToken<ListData<Network.CustomField>>() {}.type,
        MNConsumer<ListData<Network.CustomField>> {
            // page only advances on success, so after an error the next call requests the same
            // offset again.
            page++
            fields += it.items
            nextPageLoadStrategy.pageLoaded(PageLoadResult.Success(it.size(), it.isNotEmpty()))
        },
        MNConsumer { nextPageLoadStrategy.pageLoaded(PageLoadResult.Error()) },
    )

    companion object {
        const val PAGE_SIZE = 20
    }
}
