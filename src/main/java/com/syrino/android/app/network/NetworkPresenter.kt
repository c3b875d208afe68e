/*
 * Builds each server command as one Api.call from an HTTP method, a path made from the given ids,
 * an optional body map and the type the answer is parsed into, then passes the handler and
 * callbacks on unchanged. Commands about the signed-in account read User.current() at the moment
 * they are called. Two commands take an MNAction and wrap it in a CompletionConsumer with a
 * number, because Api.call is given a consumer. The blacklist commands store the returned User as
 * User.signedIn before running onSuccess, so later reads of the user see the new list.
 */
package com.syrino.android.app.network

import android.net.Uri
import app.callbacks.actions.CompletionConsumer
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.TagData
import com.syrino.android.data.json.space.NetworkData
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.User
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The app's server commands. */

object NetworkPresenter {
    @JvmStatic
    fun joinFlexSpace(handler: SubscriptionHandler?, spaceId: Long, onSuccess: MNConsumer<Any?>, onError: MNConsumer<Any?>) =
        Api.call(handler, "POST", "/spaces/$spaceId/members", mapOf("user_id" to User.current().id), JsonObject::class.java, onSuccess, onError)

    /**
     * A null searchTerm becomes an empty query, and offset and limit are added only when
     * useLimitAndOffset is true: "a b" with offset 20 and limit 10 gives
     * "/tags?q=a%20b&offset=20&limit=10". The TypeToken keeps the generic type, so the answer
     * parses as ListData of TagData.
     */
    @JvmStatic
    fun getTags(main: SubscriptionHandler?, useLimitAndOffset: Boolean, searchTerm: String?, offset: Int, limit: Int,
                onSuccess: MNConsumer<Any?>, onFailure: MNConsumer<Any?>) =
        Api.call(main, "GET", "/tags?q=" + Uri.encode(searchTerm.orEmpty()) + if (useLimitAndOffset) "&offset=$offset&limit=$limit" else "",
            null, object : TypeToken<ListData<TagData>>() {}.type, onSuccess, onFailure)

    /**
     * Removes nothing on the server: it sends a PATCH that sets mfa_enabled to false on the
     * signed-in user.
     */
    @JvmStatic
    fun deleteMFAAuthenticator(handler: SubscriptionHandler?, onSuccess: MNConsumer<Any?>?, onError: MNConsumer<CommandError>?) =
        Api.call(handler, "PATCH", "/users/${User.current().id}", mapOf("mfa_enabled" to false), JsonObject::class.java, onSuccess, onError)

    /**
     * Sends a DELETE that removes the signed-in user from the given network; onSuccess runs
     * through the CompletionConsumer wrapper.
     */
    @JvmStatic
    fun deleteAccount(handler: SubscriptionHandler?, networkId: Long, onSuccess: MNAction, onError: MNConsumer<CommandError>) =
        Api.call(handler, "DELETE", "/networks/$networkId/users/${User.current().id}", null, JsonObject::class.java,
            CompletionConsumer(20, onSuccess), onError)

    /**
     * Because onError is declared as MNConsumer<in CommandError>, a consumer of any supertype of
     * CommandError is accepted.
     */
    @JvmStatic
    fun changeBundlePlan(handler: SubscriptionHandler?, bundleId: Long, planId: Long, onSuccess: MNAction, onError: MNConsumer<in CommandError>) =
        Api.call(handler, "POST", "/bundles/$bundleId/plan_changes", mapOf("plan_id" to planId), JsonObject::class.java, CompletionConsumer(21, onSuccess), onError)

    @JvmStatic
    fun updateSpaceNotificationSetting(handler: SubscriptionHandler?, spaceId: Long, enabled: Boolean, onSuccess: MNConsumer<Any?>, onError: MNConsumer<CommandError>) =
        Api.call(handler, "PATCH", "/notification_settings/$spaceId", mapOf("enabled" to enabled), JsonObject::class.java, onSuccess, onError)

    /**
     * The whole list is sent, computed from the user read here plus memberId, so this user object
     * must be current. The answer then replaces User.signedIn.
     */
    @JvmStatic
    fun blacklistMember(handler: SubscriptionHandler?, memberId: Long, onSuccess: MNAction, onError: MNConsumer<CommandError>) = User.current().let { user ->
        Api.call(handler, "PATCH", "/users/${user.id}", mapOf("blacklisted_member_ids" to user.blacklistedMemberIds + memberId), User::class.java,
            MNConsumer<User> { User.signedIn = it; onSuccess.run() }, onError)
    }

    /**
     * Same as blacklisting but sends the list minus memberId; if memberId is not in the list, the
     * unchanged list is sent.
     */
    @JvmStatic
    fun unBlacklistMember(handler: SubscriptionHandler?, memberId: Long, onSuccess: MNAction, onError: MNConsumer<CommandError>) = User.current().let { user ->
        Api.call(handler, "PATCH", "/users/${user.id}", mapOf("blacklisted_member_ids" to user.blacklistedMemberIds - memberId), User::class.java,
            MNConsumer<User> { User.signedIn = it; onSuccess.run() }, onError)
    }

    /**
     * A fragment that is not a SubscriptionHandler is passed to Api.call as null.
     */
    @JvmStatic
    fun updateSpaceTableOfContentsSeen(handler: Fragment?, spaceId: Long, onSuccess: MNConsumer<Any?>, onError: MNConsumer<CommandError>) =
        Api.call(handler as? SubscriptionHandler, "POST", "/spaces/$spaceId/table_of_contents_views", mapOf("user_id" to User.current().id),
            JsonObject::class.java, onSuccess, onError)

    @JvmStatic
    fun getNetwork(handler: SubscriptionHandler?, networkId: Long, refresh: Boolean, onSuccess: MNConsumer<NetworkData>, onError: MNConsumer<CommandError>) =
        Api.call(handler, "GET", "/networks/$networkId", null, NetworkData::class.java, onSuccess, onError)

    /**
     * Fetches the event and parses it straight into the Event model, not into a JSON data class.
     */
    @JvmStatic
    fun getEventExportData(handler: SubscriptionHandler?, eventId: Long, onSuccess: MNConsumer<Event>, onError: MNConsumer<CommandError>) =
        Api.call(handler, "GET", "/events/$eventId", null, Event::class.java, onSuccess, onError)
}
