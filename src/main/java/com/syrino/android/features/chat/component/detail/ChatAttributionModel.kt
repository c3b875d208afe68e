package com.syrino.android.features.chat.component.detail

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.MemberData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** Who wrote a chat message; a tap on the name hands their id to [onUserProfileClickHandler]. */
class ChatAttributionModel(val member: MemberData, var onUserProfileClickHandler: MNConsumer<Long>? = null) : BaseComponentModel()
