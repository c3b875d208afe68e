/*
 * Loads the signed-in user's notifications as raw JSON objects into a StateFlow that screens
 * collect. load sends a GET for the current user's notifications, tied to the given handler. Each
 * reply replaces the flow's whole list, and failures show an error dialog. Factory builds this
 * model whatever class is requested.
 */
package com.syrino.android.features.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData
import com.syrino.android.data.models.User
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.flow.MutableStateFlow

/** The signed-in member's notifications: their texts and links. */
class NotificationsFragmentModel : ViewModel() {
    /**
     * Starts empty, and a StateFlow emits a new list only when it is not equal to the current one.
     */
    val notifications = MutableStateFlow<List<JsonObject>>(emptyList())

    fun load(handler: SubscriptionHandler) = Api.call(handler, "GET", "/users/${User.current().id}/notifications", null, object : TypeToken<ListData<JsonObject>>() {}.type,
        MNConsumer<ListData<JsonObject>> { list -> notifications.value = list.items }, MNConsumer { DialogUtil.showError(it) })

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = NotificationsFragmentModel() as T
    }
}
