package com.syrino.android.features.chat.component.detail

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.MemberData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ChatAttributionModel(val member: MemberData, var onUserProfileClickHandler: MNConsumer<Long>? = null) : BaseComponentModel()
