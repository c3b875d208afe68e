package com.syrino.android.app.models.spaces

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.Space
import kotlinx.coroutines.flow.MutableStateFlow

object Spaces {
    private val cached = HashMap<Long, Space>()

    @JvmStatic
    fun getCurrentSpace() = MutableStateFlow(Space.selected ?: Space(Network.current().id))

    fun cache(space: Space) = space.also { cached[it.id] = it }

    fun get(id: Long) = cached[id]
}
