/*
 * Builds each chat row as a container whose dataTag holds a ConversationHeaderContainer, pairing
 * the inner binder's message component with separator and attribution components. On every
 * populate it compares the item with the one before it in fragment.conversation, picks a header
 * layout from sender and age gap, then rebuilds the children in the order separator, attribution,
 * message. The inner binder decides which items are handled and fills the message component; this
 * class only decides headers and margins.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.R
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.features.chat.component.detail.ChatAttributionComponent
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * Wraps a message [ComponentBinder] in a container that shows timestamp separator and attribution
 * headers above the message [BaseComponent] when needed.
 */
class ConversationMessageBinder<C : BaseComponent<*, *>>(val fragment: LegacyBaseConversationDetailFragment,
                                val originalBinder: ComponentBinder<Conversation, C>) : ComponentBinder<Conversation, ContainerComponent>
{
    /**
     * Delegating means the wrapper claims exactly the items the inner binder claims.
     */
    override fun canBind(data: Conversation) = originalBinder.canBind(data)

    override fun createComponent() : ContainerComponent {
        val container = ContainerComponent(ContainerModel())
        container.model.setOnClickHandler(ConversationMoreMenuListener(fragment, 15))
        // The header container is created once per container and read back in populateComponent,
        // so containers bound here must come from createComponent.
        container.model.dataTag = ConversationHeaderContainer(originalBinder.createComponent())
        return container
    }

    override fun populateComponent(component: ContainerComponent, data: Conversation)
    {
        val conversations = fragment.conversation
        val position = conversations.getItemPosition(data)
        // Position 0 has no previous item, which always gives the full timestamp-and-attribution
        // header.
        val previousConversation = if (position == 0) null else conversations.getItem(position - 1)

        val container: ConversationHeaderContainer<C> = component.model.dataTag as ConversationHeaderContainer<C>

        val messageComponent = container.messageComponent
        val attributionComponent = container.attributionComponent

        // All three children are removed first so a reused container bound to another item keeps
        // no stale headers before the chosen ones are added back.
        component.removeChild(attributionComponent)

        val separatorComponent = container.separatorComponent
        component.removeChild(separatorComponent)

        component.removeChild(messageComponent)

        // Example: previous age 900 and current age 300 give ageDiff 600; if
        // getChatSeparatorSeconds() returned 300, a separator and attribution are shown.
        val ageDiff = if (previousConversation == null) 0L
        else previousConversation.messageData.ageInSeconds - data.messageData.ageInSeconds

        val groupLayout = when {
            previousConversation == null -> PersonalLinksEditClickHandler.TIMESTAMP_AND_ATTRIBUTION

            // A change of sender always shows at least the attribution, never null.
            previousConversation.messageData.user.id != data.messageData.user.id ->
                if (ageDiff > AppConfig.getChatSeparatorSeconds())
                    PersonalLinksEditClickHandler.TIMESTAMP_AND_ATTRIBUTION
                else PersonalLinksEditClickHandler.ATTRIBUTION

            ageDiff > AppConfig.getChatSeparatorSeconds() -> PersonalLinksEditClickHandler.TIMESTAMP_AND_ATTRIBUTION

            // The set-gap threshold is only checked once the separator threshold has failed, so
            // for the same sender it yields attribution alone; a smaller gap shows the message
            // with no header.
            ageDiff > AppConfig.getChatSetGapSeconds() -> PersonalLinksEditClickHandler.ATTRIBUTION

            else -> null
        }

        groupLayout?.let {
            when (it)
            {
                PersonalLinksEditClickHandler.TIMESTAMP_AND_ATTRIBUTION -> {
                    val separatorModel = separatorComponent.model

                    separatorModel.setHasShadow(fragment.shouldShowElevation())
                    separatorModel.setHasTimestamp(fragment.shouldShowTimestamps())
                    separatorModel.setTimestamp(data.messageData.createdAt)
                    bindAttribution(attributionComponent, data)
                    component.addChild(separatorComponent)
                    component.addChild(attributionComponent)
                }
                PersonalLinksEditClickHandler.ATTRIBUTION -> {
                    bindAttribution(attributionComponent, data)
                    component.addChild(attributionComponent)
                }
            }
        }

        // The inner binder fills the message component before it is re-added below any headers.
        originalBinder.populateComponent(messageComponent, data)

        // Top margin depends on whether a header is shown and on the message type.
        if (groupLayout != null) {
            // Only the literal type "text" gets the small margin under a header; every other type
            // gets the large one.
            val margin = if (data.messageData.type == "text") {
                R.dimen.spacing_small_5
            } else {
                R.dimen.spacing_large_25
            }

            messageComponent.withTopMarginRes(margin)
        } else {
            messageComponent.withTopMarginRes(R.dimen.spacing_regular)
        }

        component.addChild(messageComponent)

        // Rendering happens once, after every child is in its final order.
        component.renderAndPopulate()
    }

    override fun toString() : String
    {
        // Delegating toString makes the wrapper report as the inner binder.
        return originalBinder.toString()
    }

    /**
     * Sets click handling, shadow and timestamp flags, member and avatar tracking mode on the
     * attribution from the fragment's current settings.
     */
    fun bindAttribution(component: ChatAttributionComponent,
                        data: Conversation)
    {
        val model = component.model

        model.setOnUserProfileClickHandler(ConversationMoreMenuListener(fragment, 16))
        model.setHasShadow(fragment.shouldShowElevation())
        model.setHasTimestamp(fragment.shouldShowTimestamps())
        model.setTimestamp(data.messageData.createdAt)

        model.setMember(data.messageData.user)

        model.setUpdateTrackingMode(when {
            // Live space chat is checked before private chat, so a conversation flagged as both
            // gets BLOCKED_ONLY.
            fragment.conversation.isLiveSpaceChat -> Avatar.UpdateTrackingMode.BLOCKED_ONLY
            fragment.conversation.isPrivateChat -> Avatar.UpdateTrackingMode.ALL_STATUS
            else -> Avatar.UpdateTrackingMode.PRESENCE_ONLY
        })
    }
}
