package com.syrino.android.features.chat.component.detail

import android.content.Context
import android.text.format.DateUtils
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** The line over a message group: its time (epoch seconds), when shown, and a shadow. */
class ChatSeparatorModel : BaseComponentModel() {
    var shadow = false
    var showsTime = false
    var time = 0L

    fun setHasShadow(hasShadow: Boolean) {
        shadow = hasShadow
    }

    fun setHasTimestamp(hasTimestamp: Boolean) {
        showsTime = hasTimestamp
    }

    fun setTimestamp(seconds: Long) {
        time = seconds
    }

    fun timeText(context: Context): String = if (showsTime) DateUtils.formatDateTime(context, time * 1000, DateUtils.FORMAT_SHOW_TIME) else ""
}
