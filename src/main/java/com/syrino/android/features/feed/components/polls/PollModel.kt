/*
 * A poll's choices, a busy flag and the voted text; markIdle clears busy and marks the model
 * dirty.
 */
package com.syrino.android.features.feed.components.polls

import com.syrino.android.ui.components.todo.base.BaseComponentModel

class PollModel(val choices: List<String> = emptyList()) : BaseComponentModel() {
    var isBusy = false
    var votedChoice: String? = null

    fun markIdle() {
        isBusy = false
        markDirty()
    }
}
