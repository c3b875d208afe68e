/*
 * Cycles through the loading messages, one every MESSAGE_MILLIS, until finish swaps in the end
 * message and runs the finishing action after endMessageMillis. The setters are meant to be called
 * before showMessage starts the cycle. Each change of message or visibility calls markDirty so the
 * component redraws.
 */
package com.syrino.android.features.live.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** The messages shown in turn while a broadcast starts, and the end message shown before it is live. */
class LiveBroadcastLoadingModel : BaseComponentModel() {
    var isGone = false
        private set
    var message = ""
        private set
    private var messages = emptyList<String>()
    private var endMessage = ""
    private var endMessageMillis = 0L
    private var onLoadingFinishes: MNAction? = null
    private var onMessagesRoundComplete: MNAction? = null
    private var isEnding = false

    fun setMessagesList(list: List<String>) { messages = list }

    fun setEndMessage(text: String) { endMessage = text }

    fun setEndMessageMillis(millis: Long) { endMessageMillis = millis }

    fun setOnLoadingFinishes(action: MNAction) { onLoadingFinishes = action }

    fun setOnMessagesRoundComplete(action: MNAction) { onMessagesRoundComplete = action }

    /**
     * Each call schedules the next index. With three messages the calls run 0, 1, 2 and then 3.
     * Call 3 fires the round-complete action, shows message 0 again (3 % 3) and schedules 1. With
     * no messages the action fires and nothing is shown.
     */
    fun showMessage(index: Int = 0) {
        if (index >= messages.size) onMessagesRoundComplete?.run()
        // Once finish has set isEnding, pending calls stop here and the cycle ends.
        if (isEnding || messages.isEmpty()) return
        message = messages[index % messages.size]
        markDirty()
        AppUtil.runAfterDelay(MESSAGE_MILLIS, MNAction { showMessage(index % messages.size + 1) })
    }

    fun finish() {
        isEnding = true
        message = endMessage
        markDirty()
        // Without a finishing action the end message simply stays.
        onLoadingFinishes?.let { AppUtil.runAfterDelay(endMessageMillis, it) }
    }

    fun gone() {
        isGone = true
        markDirty()
    }

    companion object {
        const val MESSAGE_MILLIS = 1500L
    }
}
