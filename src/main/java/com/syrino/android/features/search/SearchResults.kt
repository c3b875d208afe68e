/*
 * A process-wide holder of the current search term, an optional space id and the titles found.
 * setSearchTermAndSpaceId stores both values and requests /posts with the term. When the reply
 * arrives, it replaces items with the title of each returned object. clear resets all three. items
 * is a Compose snapshot list, so composables reading it update on both clear and each reply.
 */
package com.syrino.android.features.search

import androidx.compose.runtime.mutableStateListOf
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** The posts found for the search term in a space. */
object SearchResults {
    class ListModel : BaseComponentModel() {
        fun notifyDataSetChanged() = markDirty()
    }

    class BadgeListModel : BaseComponentModel() {
        var badges = emptyList<String>()
            private set

        fun setBadges(badges: List<String>) {
            this.badges = badges
        }
    }

    var searchTerm = ""
        private set
    var spaceId: Long? = null
        private set
    val items = mutableStateListOf<String>()

    @JvmStatic
    fun setSearchTermAndSpaceId(term: String, spaceId: Long?) {
        searchTerm = term
        this.spaceId = spaceId
        Api.call(null, "GET", "/posts?q=$term", null, object : TypeToken<ListData<JsonObject>>() {}.type,
            MNConsumer<ListData<JsonObject>> { page -> items.clear(); items += page.items.map { it["title"].asString } }, null)
    }

    @JvmStatic
    fun clear() {
        searchTerm = ""
        spaceId = null
        items.clear()
    }
}
