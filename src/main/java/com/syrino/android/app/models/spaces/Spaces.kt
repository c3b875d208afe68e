package com.syrino.android.app.models.spaces

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.Space
import kotlinx.coroutines.flow.MutableStateFlow

object Spaces {
    private val cached = HashMap<Long, Space>()

    /** The space in view: the one selected, else the network itself. */
    @JvmStatic
    fun getCurrentSpace() = MutableStateFlow(Space.selected ?: Space(Network.current().id))

    /** Keeps [space] in place of what was loaded before; answers it. */
    fun cache(space: Space) = space.also { cached[it.id] = it }

    fun get(id: Long) = cached[id]
}
