/*
 * Builds and shows the app's dialogs. Messages go through MessageDialog, item lists and
 * confirmations through AlertDialog on MBApplication.mainActivity, and option sheets through
 * SmallDialogBuilder or the Compose SmallDialog. Every error overload ends in one private
 * showError, which adds the error title. Callers pass actions or consumers that run on a tap or on
 * dismissal. The report and make-leader options post to the server through Api.call and answer
 * with a toast or an error dialog.
 */
package com.syrino.android.ui.utils

import android.app.AlertDialog
import androidx.annotation.StringRes
import androidx.compose.ui.platform.LocalContext
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.ui.dialogs.compose.SecondGutterStyle
import com.syrino.android.ui.dialogs.compose.SmallDialog
import com.google.gson.JsonObject
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.models.Person
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.TagData
import com.syrino.android.data.models.Event
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.data.json.webui.JSConfirmDialogData
import com.syrino.android.features.chat.fragments.JoinAboutPageLambda
import com.syrino.android.data.json.webui.JSMultiItemMenuData
import com.syrino.android.ui.dialogs.MessageDialog
import android.content.Context
import app.menu.actions.MemberMenuAction
import app.menu.actions.MoreMenuDismissListener
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.features.feed.models.PostCard
import java.util.concurrent.atomic.AtomicInteger
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.models.User
import com.syrino.android.features.feed.models.Feed
import ui.actions.BoundAction

/** The app's standard dialogs. */
object DialogUtil {
    /**
     * This is where every error overload ends. onDismiss becomes the dialog's dismissAction, and a
     * null leaves none set.
     */
    private fun showError(message: MNString, onDismiss: MNAction? = null) =
        MessageDialog.create(MNString.fromStringRes(R.string.error_title), message).also { it.dismissAction = onDismiss }.show()

    @JvmStatic
    fun showError() = showError(MNString.fromStringRes(R.string.error_generic))

    @JvmStatic
    fun showError(@StringRes res: Int) = showError(MNString.fromStringRes(res))

    /**
     * onItem gets the zero-based index into data.items. A tap also closes the dialog, so onDismiss
     * runs after it, as it does after back or outside taps.
     */
    @JvmStatic
    fun showMultiItemMenuDialog(data: JSMultiItemMenuData, onDismiss: MNAction, onItem: MNConsumer<Int>) {
        AlertDialog.Builder(MBApplication.mainActivity).setTitle(data.title)
            .setItems(data.items.toTypedArray()) { _, index -> onItem.accept(index) }
            .setOnDismissListener { onDismiss.run() }.show()
    }

    @JvmStatic
    fun showConfirmationDialog(data: JSConfirmDialogData, onConfirm: MNAction) {
        // Cancel has no listener and only closes the dialog, so onConfirm runs only on OK.
        AlertDialog.Builder(MBApplication.mainActivity).setTitle(data.title).setMessage(data.message)
            .setPositiveButton(R.string.ok) { _, _ -> onConfirm.run() }.setNegativeButton(R.string.cancel, null).show()
    }

    @JvmStatic
    fun showJoinViaAboutPageOfOwningSpaceDialog(
        spaceId: Long, name: String, isAccessGated: Boolean, isJoinable: Boolean, fromAboutPage: Boolean, onCancel: () -> Unit, onJoin: (Any?) -> Unit,
    ) {
        // onCancel runs only from the Cancel button, not when the dialog is dismissed some other
        // way.
        val builder = AlertDialog.Builder(MBApplication.mainActivity).setTitle(name).setMessage(R.string.join_space_to_reply)
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
        // The join button appears only for a joinable or access-gated space. Gating picks the
        // request label even when the space is also joinable, and a space that is neither gets
        // Cancel alone. onJoin receives the space id.
        if (isJoinable || isAccessGated) builder.setPositiveButton(if (isAccessGated) R.string.request_to_join else R.string.join) { _, _ -> onJoin(spaceId) }
        builder.show()
    }

    /**
     * Uses the AlertDialog overload with a no-op cancel. On join it calls JoinAboutPageLambda(5)
     * with the space id, then runs onJoined.
     */
    @JvmStatic
    fun legacyShowJoinOwningSpaceDialog(space: TagData, onJoined: MNAction) = showJoinViaAboutPageOfOwningSpaceDialog(
        space.id, space.name, space.isAccessGated, space.isJoinable, false, {}) { JoinAboutPageLambda(5)(it); onJoined.run() }

    @JvmStatic
    fun showRsvpMembersListMoreMenu(event: Event, response: RsvpResponse, onItem: MNConsumer<Int>) {
        // This is a single-item list, so onItem only ever gets index 0.
        AlertDialog.Builder(MBApplication.mainActivity).setTitle(event.name)
            .setItems(arrayOf(MBApplication.context.getString(R.string.rsvp_message_all))) { _, index -> onItem.accept(index) }.show()
    }

    /**
     * MUTE always comes first, then the actions in order, and the listener gets the chosen key,
     * not its index. For example, the pair menu lists MUTE, ARCHIVE, BLOCK, so a tap on the second
     * row gives ARCHIVE.
     */
    private fun showConversationMoreMenu(title: String?, isMuted: Boolean, listener: MNConsumer<in String>, vararg actions: String) {
        val options = listOf("MUTE") + actions
        // getValue throws for a key missing here, so actions may only be ARCHIVE or BLOCK. The
        // mute row reads Unmute when the conversation is already muted.
        val labels = mapOf("MUTE" to if (isMuted) R.string.unmute else R.string.mute, "ARCHIVE" to R.string.archive, "BLOCK" to R.string.block)
        val activity = MBApplication.mainActivity
        AlertDialog.Builder(activity).setTitle(title).setItems(options.map { activity.getString(labels.getValue(it)) }.toTypedArray()) { _, index ->
            listener.accept(options[index])
        }.show()
    }

    @JvmStatic
    fun showPairConversationMoreMenu(person: Person, conversationId: Long, isMuted: Boolean, listener: MNConsumer<in String>) =
        showConversationMoreMenu(person.fullName, isMuted, listener, "ARCHIVE", "BLOCK")

    @JvmStatic
    fun showGroupConversationMoreMenu(conversationId: Long, isMuted: Boolean, listener: MNConsumer<in String>) =
        showConversationMoreMenu(null, isMuted, listener, "ARCHIVE")

    /**
     * All-member chats and threads offer only the mute row, with no title.
     */
    @JvmStatic
    fun showAllMemberChatConversationMoreMenu(conversationId: Long, isMuted: Boolean, listener: MNConsumer<in String>) =
        showConversationMoreMenu(null, isMuted, listener)

    @JvmStatic
    fun showThreadConversationMoreMenu(conversationId: Long, isMuted: Boolean, listener: MNConsumer<in String>) =
        showConversationMoreMenu(null, isMuted, listener)

    /**
     * A server message, when present, is shown as plain text; otherwise the generic error text is
     * shown.
     */
    @JvmStatic
    fun showError(error: CommandError) = error.message?.let { showError(MNString.fromString(it)) } ?: showError()

    /**
     * This is the Compose form of the join prompt. Its second button, labelled with the About
     * title, hands onViewAbout an OwnableSpace built from the id and the resolved name. cancelable
     * is set on the returned dialog after show.
     */
    @JvmStatic
    fun showJoinViaAboutPageOfOwningSpaceDialog(spaceId: Long, name: MNString, isAccessGated: Boolean, isJoinable: Boolean,
                                                cancelable: Boolean, onCancel: () -> Any?, onViewAbout: (Any?) -> Unit) = SmallDialog.show {
        val context = LocalContext.current
        Title(name)
        // Gating wins over joinability, and a space that is neither gets the invite text.
        Subtitle(MNString.fromStringRes(if (isAccessGated) R.string.join_owning_space_request else if (isJoinable) R.string.join_owning_space
            else R.string.join_owning_space_invite))
        GutterActions(MNString.fromStringRes(R.string.cancel), { onCancel() }, true, false, MNString.fromStringRes(R.string.about_title),
            { onViewAbout(OwnableSpace(spaceId, name.get(context))) }, SecondGutterStyle.Primary, true, false)
    }.apply { isCancelable = cancelable }

    /**
     * A server message wins; otherwise the text says boosting or unboosting failed, chosen by the
     * boosting flag.
     */
    @JvmStatic
    fun showBoostContextualError(error: CommandError, boosting: Boolean) =
        showError(error.message?.let(MNString::fromString) ?: MNString.fromStringRes(if (boosting) R.string.boost_failed else R.string.unboost_failed))

    @JvmStatic
    fun showInfo(@StringRes message: Int) = MessageDialog.create(MNString.fromStringRes(R.string.info_title), MNString.fromStringRes(message)).show()

    @JvmStatic
    fun showInfo(@StringRes message: Int, positiveAction: ActionWithTitle, negativeAction: ActionWithTitle) =
        SmallDialogBuilder().withTitle(R.string.info_title).withSubtitle(message).withGutters(positiveAction, negativeAction).show()

    /**
     * Uses the same fallback as the one-argument form, with onDismiss set as the dialog's dismiss
     * action.
     */
    @JvmStatic
    fun showError(error: CommandError, onDismiss: MNAction) =
        showError(error.message?.let(MNString::fromString) ?: MNString.fromStringRes(R.string.error_generic), onDismiss)

    @JvmStatic
    fun addProfileOptions(person: Person, builder: SmallDialogBuilder, callback: MNConsumer<Person>) =
        builder.addOption(MNString.fromStringRes(R.string.view_profile)) { callback.accept(person) }

    @JvmStatic
    fun addReportOptions(builder: SmallDialogBuilder, person: Person, targetId: Long, type: String) =
        builder.addOption(MNString.fromStringRes(R.string.report)) {
            // Posts the target id, target type and reported user id to /reports. Success shows a
            // toast and failure shows the error dialog.
            Api.call(null, "POST", "/reports", mapOf("target_id" to targetId, "target_type" to type, "reported_user_id" to person.id),
                JsonObject::class.java, MNConsumer<JsonObject> { ToastUtil.showSuccess(R.string.report_sent) }, MNConsumer(::showError))
        }

    /**
     * Taps only record a result code in picked, which starts at 100. MoreMenuDismissListener gets
     * that code, the callback and the mode when the sheet closes. Closing without a pick leaves
     * 100, and if there are several taps the last one counts.
     */
    private fun showMoreMenu(card: PostCard, callback: MNConsumer<Any?>, mode: Int, vararg entries: Pair<Int, Int>) {
        val picked = AtomicInteger(100)
        val builder = SmallDialogBuilder().withTitle(MNString.fromString(card.post.title))
        entries.forEach { (title, result) -> builder.addOption(MNString.fromStringRes(title)) { picked.set(result) } }
        builder.withDismissListener(MoreMenuDismissListener(picked, callback, mode)).show()
    }

    /**
     * Mode 0 uses these codes: comment 2, mute 4, edit 6, more options 3. Tapping mute and closing
     * therefore hands 4 to the dismiss listener.
     */
    @JvmStatic
    fun showRootMoreMenu(context: Context, card: PostCard, feedContext: Int, callback: MNConsumer<Any?>) =
        showMoreMenu(card, callback, 0, R.string.comment to 2, R.string.mute_post to 4, R.string.edit to 6, R.string.more_options to 3)

    /**
     * Mode 1 uses these codes: save 7, report 8.
     */
    @JvmStatic
    fun showAdditionalMoreMenu(card: PostCard, feedContext: Int, callback: MNConsumer<Any?>) =
        showMoreMenu(card, callback, 1, R.string.save_post to 7, R.string.report to 8)

    /**
     * The options come in this order: view profile, mute, unmute (only if the current user has
     * blacklisted this person), message, member posts, make leader.
     */
    @JvmStatic
    fun addPersonItems(person: Person, builder: SmallDialogBuilder, onLeaderAdded: MNConsumer<Any?>?) = builder
        .addOption(MNString.fromStringRes(R.string.view_profile)) { MemberMenuAction(person, 3).run() }
        .addOption(MNString.fromStringRes(R.string.mute)) { MemberMenuAction(person, 0).run() }
        .apply { if (User.current().hasBlacklistedMember(person.id)) addOption(MNString.fromStringRes(R.string.unmute)) {
            // Hands BoundAction a thin copy of the person's id and full name, together with
            // Feed::markAllStale.
            BoundAction(PersonThinData(person.id, person.fullName), MNAction(Feed::markAllStale), 17).run() } }
        .addOption(MNString.fromStringRes(R.string.message)) { MemberMenuAction(person, 4).run() }
        .addOption(MNString.fromStringRes(R.string.member_posts)) { MemberMenuAction(person, 5).run() }
        .addOption(MNString.fromStringRes(R.string.make_leader)) {
            // Posts the person and the current network's id to /leaders. A null onLeaderAdded
            // makes success a no-op, and failure shows the error.
            Api.call(null, "POST", "/leaders", mapOf("user_id" to person.id, "network_id" to Network.current().id), JsonObject::class.java,
                MNConsumer<JsonObject> { onLeaderAdded?.accept(person) }, MNConsumer(::showError))
        }

    /**
     * A null spaceId reports the person's own id, and a null type reports as Member.
     */
    @JvmStatic
    fun addExistingPersonItems(builder: SmallDialogBuilder, person: Person, spaceId: Long?, type: String?) =
        addReportOptions(builder, person, spaceId ?: person.id, type ?: "Member")

    /**
     * The this-event button runs single and the all-events button runs all.
     */
    @JvmStatic
    fun showSingleVsAllInstanceDialog(type: Int, editing: Boolean, single: MNAction, all: MNAction) = SmallDialogBuilder()
        .withTitle(R.string.edit_event_which)
        .withGutters(ActionWithTitle(R.string.edit_this_event, single), ActionWithTitle(R.string.edit_all_events, all)).show()
}
