package com.syrino.android.app.models.spaces

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.Space
import kotlinx.coroutines.flow.MutableStateFlow

/** The spaces the member moves between. */
object Spaces {
    /** The space in view: the one selected, else the network itself. */
    @JvmStatic
    fun getCurrentSpace() = MutableStateFlow(Space.selected ?: Space(Network.current().id))
}
