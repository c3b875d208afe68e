/*
 * Runs a follow-up step on a conversation detail fragment, chosen by actionId, and then chains to
 * nextAction. Id 0 clears the draft and runs nextAction only if it is non-null; id 1 refreshes the
 * adapter and requires a non-null nextAction, throwing NullPointerException otherwise; any other
 * id clears the draft, marks the header dirty, updates the title, and hands the conversation
 * update and draft check to fragment.post before invoking nextAction through
 * MNCallback.safeInvoke.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import java.io.Serializable

class ConversationCallbackAction(
    val fragment: LegacyBaseConversationDetailFragment,
    val nextAction: MNAction?,
    val actionId: Int,
) : MNAction, Serializable
{
    override fun runThrows()
    {
        when(actionId) {
            0 -> {
                fragment.composer.clearDraft()

                nextAction?.run()
            }
            1 -> {
                fragment.adapter.notifyDataSetChanged()

                nextAction!!.run()
            }
            else -> {
                fragment.composer.clearDraft()
                fragment.headerComponent.model.markDirty()
                fragment.updateTitle()

                fragment.post {
                    LegacyBaseConversationDetailFragment.updateConversations(fragment.conversation)

                    fragment.composer.clearDraftIfNecessary()
                }

                MNCallback.safeInvoke(nextAction)
            }
        }
    }
}
