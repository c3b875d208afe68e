/*
 * Model for the attribution header. It holds the member shown, an optional profile-click handler
 * and a separator model of its own. The shadow, timestamp and time setters only forward to that
 * separator, so the attribution and separator components read one shared time and shadow state
 * from it.
 */
package com.syrino.android.features.chat.component.detail

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** Who wrote a message group, and when; a tap on the name gives the member's id to the handler. */
class ChatAttributionModel(var member: MemberData = MemberData(), onUserProfileClickHandler: MNConsumer<Long>? = null) : BaseComponentModel() {
    /**
     * Outside code can replace this only through setOnUserProfileClickHandler.
     */
    var onUserProfileClickHandler = onUserProfileClickHandler
        private set
    /**
     * Created with this model and never replaced; ChatAttributionComponent reads its time text and
     * shadow flag on each render.
     */
    val separator = ChatSeparatorModel()
    var trackingMode = Avatar.UpdateTrackingMode.PRESENCE_ONLY

    /**
     * Wraps the handler's accept so that a handler of Any? can stand where a handler of Long is
     * needed. It replaces any handler given to the constructor.
     */
    fun setOnUserProfileClickHandler(handler: MNConsumer<Any?>) {
        onUserProfileClickHandler = MNConsumer(handler::accept)
    }

    fun setHasShadow(hasShadow: Boolean) = separator.setHasShadow(hasShadow)

    fun setHasTimestamp(hasTimestamp: Boolean) = separator.setHasTimestamp(hasTimestamp)

    fun setTimestamp(seconds: Long) = separator.setTimestamp(seconds)

    /**
     * Keeps only the person's id and full name in a new MemberData.
     */
    fun setMember(user: Person) {
        member = MemberData(user.id, user.fullName)
    }

    fun setUpdateTrackingMode(mode: Avatar.UpdateTrackingMode) {
        trackingMode = mode
    }
}
