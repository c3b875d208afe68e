/*
 * View model loading a member's name through service callbacks and their badge names from a
 * segment, each published in its own state flow; both loads start from one load call and run
 * independently, so either may finish first.
 */
package com.syrino.android.features.badges.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.repositories.Segments
import com.syrino.android.features.peopleexplorer.services.MembersServiceImpl
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A member's name and the names of their badges. */
class BadgeListFragmentModel(private val segments: Segments, private val members: MembersServiceImpl, private val dispatcher: CoroutineDispatcher) : ViewModel() {
    /**
     * Null until the member arrives, and stays null if that fetch fails.
     */
    val name = MutableStateFlow<String?>(null)
    /**
     * Starts empty, so collectors see an empty list before the badges load.
     */
    val badges = MutableStateFlow<List<String>>(emptyList())

    fun load(personId: Long) {
        // A failure shows an error dialog and leaves the name unchanged.
        members.getMember(personId, MNConsumer { name.value = it.fullName }, MNConsumer { DialogUtil.showError(it) })
        viewModelScope.launch {
            // Reads the "items" array of /users/{id}/badges on the dispatcher and keeps each
            // element's "name": items [{"name":"A"},{"name":"B"}] give ["A","B"]; a missing
            // "items" or "name" throws.
            badges.value = withContext(dispatcher) { segments.get("/users/$personId/badges") }["items"].asJsonArray.map { it.asJsonObject["name"].asString }
        }
    }

    class Factory(private val segments: Segments, private val members: MembersServiceImpl, private val dispatcher: CoroutineDispatcher) : ViewModelProvider.Factory {
        /**
         * create ignores modelClass and returns this model type.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = BadgeListFragmentModel(segments, members, dispatcher) as T
    }
}
