/*
 * View model that loads one badge as a JsonObject on the given dispatcher and publishes it in a
 * state flow; the Factory supplies the use case and dispatcher, since ViewModelProvider can't
 * build it from a no-argument constructor.
 */
package com.syrino.android.features.badges.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.syrino.android.features.badges.usecases.GetBadgeUseCaseImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BadgeDetailPopupFragmentModel(private val getBadge: GetBadgeUseCaseImpl, private val dispatcher: CoroutineDispatcher) : ViewModel() {
    /**
     * Null until a load finishes; collectors filter that value out.
     */
    val badge = MutableStateFlow<JsonObject?>(null)

    /**
     * The fetch runs on dispatcher and the result is assigned in viewModelScope; each call
     * launches its own load, so the last to finish wins, and an exception from getBadge is not
     * caught here.
     */
    fun load(id: Long) = viewModelScope.launch { badge.value = withContext(dispatcher) { getBadge(id) } }

    class Factory(private val getBadge: GetBadgeUseCaseImpl, private val dispatcher: CoroutineDispatcher) : ViewModelProvider.Factory {
        /**
         * create ignores modelClass and returns this model type.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = BadgeDetailPopupFragmentModel(getBadge, dispatcher) as T
    }
}
