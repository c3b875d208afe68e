package com.syrino.android.features.chat.fragments

import android.os.Bundle
import android.view.View
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.fragments.MBFragment

/** A conversation's screen, titled with its name. */
open class BaseConversationDetailFragment : MBFragment() {
    val conversation by lazy { requireArguments().getSerializable(CONVERSATION) as Conversation }
    val viewModel by lazy { ConversationDetailViewModel(conversation.id) }
    val titleComponent = TitleComponent(TitleModel.createFor(this))

    override val title get() = MNString.fromString(conversation.name)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleComponent.attachToFragment(this)
    }

    companion object {
        const val CONVERSATION = "conversation"
    }
}
