/*
 * Sends the chosen emoji as a reaction to a chat message. It does this with a POST to the
 * message's reactions path, and the body carries the conversation id and the current user's id.
 */
package app.actions3

import com.google.gson.JsonObject
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.utils.DialogUtil

/** 1: the emoji picked reacts to [message] of [conversation], on the server. */
class ChatEmojiLambda(private val conversation: Conversation, private val message: ChatMessageData, val kind: Int) : (String) -> Unit {
    /**
     * null is passed where a success handler would go, so a failed call is shown through
     * DialogUtil.showError.
     */
    override fun invoke(emoji: String) = Api.call<JsonObject>(null, "POST", "/messages/${message.id}/reactions",
        mapOf("emoji" to emoji, "conversation_id" to conversation.id, "user_id" to User.current().id), JsonObject::class.java, null,
        MNConsumer(DialogUtil::showError))
}
