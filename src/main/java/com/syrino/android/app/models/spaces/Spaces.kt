package com.syrino.android.app.models.spaces

import com.syrino.android.app.models.spaces.api.Space

object Spaces {
    private val cached = HashMap<Long, Space>()

    /** Keeps [space] in place of what was loaded before; answers it. */
    fun cache(space: Space) = space.also { cached[it.id] = it }

    fun get(id: Long) = cached[id]
}
