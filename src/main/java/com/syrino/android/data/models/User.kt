/*
 * Gson-mapped account together with the signed-in session: signedIn holds the current account, and
 * current() returns it or throws. refresh, update and commitChanges call /users/{id} and make the
 * server's reply the new signedIn. clearAvatar and trackUsedIntercom change a field locally and
 * queue its key in changes for commitChanges to send. The signedIn setter carries flexSpaceRoles,
 * which exist only on the client, across reloads of the same account.
 */
package com.syrino.android.data.models

import app.listeners.ForwardingConsumer
import com.google.gson.annotations.SerializedName
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.utils.DialogUtil

/** A member account; [current] is the signed-in one. */
class User(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("email") var email: String = "",
    @SerializedName("saved_post_ids") var savedPosts: List<Long> = emptyList(),
    @SerializedName("used_intercom") var usedIntercom: Boolean = false,
    @SerializedName("show_welcome_checklist_detail") var shouldShowWelcomeChecklistDetail: Boolean = true,
    @SerializedName("first_name") val firstName: String = "",
    @SerializedName("last_name") val lastName: String = "",
    @SerializedName("mini_bio") val miniBio: String = "",
    @SerializedName("introduction") val introductionText: String = "",
    @SerializedName("personal_links") val personalLinks: List<String>? = null,
    @SerializedName("custom_fields") val customFields: Map<String, String> = emptyMap(),
    @SerializedName("limited_member") val isLimitedMember: Boolean = false,
    @SerializedName("past_due_subscription_apple") val isPastDueSubscriptionApple: Boolean = false,
    @SerializedName("greeting_popup_url") val greetingPopupUrl: String? = null,
    @SerializedName("blacklisted_member_ids") val blacklistedMemberIds: List<Long> = emptyList(),
    @SerializedName("data") val data: Data = Data(),
    @SerializedName("avatar_url") var avatarUrl: String? = null,
    @SerializedName("private_chats") val allowsPrivateChats: Boolean = true,
    @SerializedName("location") val location: String? = null,
) {
    /**
     * True for null and also for the empty string that clearAvatar writes.
     */
    val isDefaultAvatar get() = avatarUrl.isNullOrEmpty()

    /**
     * The server sees this only after commitChanges sends the queued key.
     */
    fun clearAvatar() {
        avatarUrl = ""
        changes["avatar_url"] = ""
    }

    /**
     * On success the reply becomes signedIn even when this object was not the signed-in one; the
     * handler and both callbacks may be null.
     */
    fun refresh(handler: SubscriptionHandler? = null, onSuccess: MNAction? = null, onError: MNConsumer<CommandError>? = null) =
        Api.call(handler, "GET", "/users/$id", null, User::class.java, MNConsumer<User> { signedIn = it; onSuccess?.run() }, onError)

    /**
     * Sends the given map rather than the queued changes, with no subscription handler; by default
     * errors go to DialogUtil.showError.
     */
    fun update(changes: Map<String, Any>, onError: MNConsumer<in CommandError> = MNConsumer(DialogUtil::showError), onSaved: () -> Unit = {}) =
        Api.call(null, "PATCH", "/users/$id", changes, User::class.java, MNConsumer<User> { signedIn = it; onSaved() }, ForwardingConsumer(24, onError as MNConsumer<Any?>))

    /** The account's settings: the spaces whose posts the member muted. */
    class Data(@SerializedName("blacklisted_posts") val blacklistedPostsMap: HashMap<Long, Boolean> = HashMap())

    fun hasBlacklistedMember(id: Long) = id in blacklistedMemberIds

    fun markFirstMute() = update(mapOf("has_muted" to true))

    fun markGreetingOpened() = update(mapOf("greeting_opened" to true))

    @Transient private val changes = HashMap<String, Any>()

    fun trackUsedIntercom() {
        usedIntercom = true
        changes["used_intercom"] = true
    }

    /**
     * Sends a copy of changes; the map is cleared only on success, so after a failed call the keys
     * stay queued for another try.
     */
    fun commitChanges(handler: SubscriptionHandler, onSuccess: MNAction, onError: MNConsumer<CommandError>) =
        Api.call(handler, "PATCH", "/users/$id", HashMap(changes), User::class.java, MNConsumer<User> { changes.clear(); signedIn = it; onSuccess.run() }, onError)

    /** The flex spaces the user hosts, moderates or is a member of, as the last search or joining told; a reload of the account keeps them. */
    @Transient private val flexSpaceRoles = HashMap<String, MutableSet<Long>>()

    /**
     * Creates the role's set on first use and returns whether the set changed, e.g. turning host 5
     * on twice gives true and then false.
     */
    private fun toggle(role: String, id: Long, on: Boolean) = flexSpaceRoles.getOrPut(role, ::HashSet).run { if (on) add(id) else remove(id) }

    fun toggleFlexSpaceHost(id: Long, isHost: Boolean) = toggle("host", id, isHost)

    fun toggleFlexSpaceModerator(id: Long, isModerator: Boolean) = toggle("moderator", id, isModerator)

    fun toggleFlexSpaceMember(id: Long, isMember: Boolean) = toggle("member", id, isMember)

    fun toPersonThin() = Person(id, name)

    /**
     * False until some toggle call has created the member set.
     */
    fun isFlexSpaceMember(id: Long) = flexSpaceRoles["member"]?.contains(id) == true

    companion object {
        var signedIn: User? = null
            set(value) {
                // Moves the old account's role sets into the new object only when both ids match;
                // clearing to null or switching accounts drops them. The sets are shared, not
                // duplicated.
                if (value?.id == field?.id) field?.flexSpaceRoles?.let { value?.flexSpaceRoles?.putAll(it) }
                field = value
            }

        /**
         * Throws IllegalStateException whenever signedIn is null, e.g. before sign-in.
         */
        fun current(): User = signedIn ?: throw IllegalStateException("No user is signed in")
    }
}
