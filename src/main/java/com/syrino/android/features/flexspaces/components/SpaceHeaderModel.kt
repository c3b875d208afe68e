/*
 * Holds a space header's name and the live room on now, if any; only setOnlineLiveSpace changes
 * the room, and null means none.
 */
package com.syrino.android.features.flexspaces.components

import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class SpaceHeaderModel(val spaceName: String) : BaseComponentModel() {
    var onlineLiveSpace: LiveSpace? = null
        private set

    fun setOnlineLiveSpace(liveSpace: LiveSpace?) {
        onlineLiveSpace = liveSpace
    }
}
