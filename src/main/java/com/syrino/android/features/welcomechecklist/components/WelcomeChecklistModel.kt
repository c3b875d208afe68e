/*
 * Holds whether the welcome checklist is hidden and tells the server when the member has completed
 * it.
 */
package com.syrino.android.features.welcomechecklist.components

import app.callbacks.dispatch.CallbackDispatcher
import com.google.gson.JsonObject
import com.syrino.android.app.network.Api
import com.syrino.android.data.models.User
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class WelcomeChecklistModel : BaseComponentModel() {
    var isGone = false
        private set

    fun toggleGone() {
        isGone = !isGone
        markDirty()
    }

    /**
     * PATCHes the current user's flag with no screen handler and no success callback; errors go to
     * a dispatcher.
     */
    fun signalOnChecklistComplete() = Api.call<JsonObject>(null, "PATCH", "/users/${User.current().id}",
        mapOf("welcome_checklist_completed" to true), JsonObject::class.java, null, CallbackDispatcher(6))
}
