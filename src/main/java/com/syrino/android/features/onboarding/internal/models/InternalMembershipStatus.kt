/*
 * Holds the member's membership status for a bundle and calls the server's membership-status
 * endpoints. load fetches the list of statuses filtered by the current user's id and passes its
 * first item to the callback, or an empty status when the list is empty; any error goes to
 * onError. cancelProgress deletes the status by the id in data, so data must hold a loaded status
 * first.
 */
package com.syrino.android.features.onboarding.internal.models

import app.callbacks.actions.CompletionConsumer
import app.ui.callbacks.TaggedCallback
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import com.syrino.android.data.models.User
import com.syrino.android.features.onboarding.internal.models.constants.InternalMembershipProblem
import com.syrino.android.features.onboarding.internal.models.rest.response.InternalMembershipStatusData
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The member's progress in joining a bundle, as the server stores it, and what still keeps them out. */
class InternalMembershipStatus {
    var data = InternalMembershipStatusData()
    /**
     * Another name for data: reads and writes go straight through to that property.
     */
    var membershipStatus by ::data
    var problem = InternalMembershipProblem.UNKNOWN
    val gateType get() = data.bundle.gateType
    /**
     * True only when there is at least one plan and each one is free; a bundle with no plans gives
     * false.
     */
    val isNonpaidBundle get() = data.bundle.plans.run { isNotEmpty() && all { it.isFree } }
    /**
     * Both first-plan flags give false when the bundle has no plans.
     */
    val isFirstPlanTokenGated get() = data.bundle.plans.firstOrNull()?.isTokenGated == true
    val isFirstPlanFree get() = data.bundle.plans.firstOrNull()?.isFree == true

    fun loadProblem(handler: SubscriptionHandler, bundleId: Long, onProblem: MNConsumer<Any?>, onError: MNConsumer<in CommandError>) =
        load(handler, bundleId, TaggedCallback(this, onProblem, 7), onError)

    fun refreshMembershipStatus(handler: SubscriptionHandler, bundleId: Long, onSuccess: MNAction, onError: MNConsumer<in CommandError>) =
        load(handler, bundleId, TaggedCallback(this, onSuccess, 8), onError)

    fun cancelProgress(handler: SubscriptionHandler, bundleId: Long, onSuccess: MNAction, onError: MNConsumer<in CommandError>) =
        Api.call(handler, "DELETE", "/bundles/$bundleId/membership_statuses/${data.id}", null, JsonObject::class.java,
            CompletionConsumer(23, onSuccess), onError)

    /**
     * A successful reply with no items still reaches onLoaded, as a default status with id 0.
     */
    private fun load(handler: SubscriptionHandler, bundleId: Long, onLoaded: MNConsumer<Any?>, onError: MNConsumer<in CommandError>) =
        Api.call(handler, "GET", "/bundles/$bundleId/membership_statuses?user_id=${User.current().id}", null,
            object : TypeToken<ListData<InternalMembershipStatusData>>() {}.type,
            MNConsumer<ListData<InternalMembershipStatusData>> { onLoaded.accept(it.items.firstOrNull() ?: InternalMembershipStatusData()) },
            onError)
}
