package com.syrino.android.app.models.spaces.api

import java.io.Serializable

/** A space that no member owns, such as a topic that a feed is filtered by. */
class NonOwnableSpace(val id: Long = 0, val name: String = "") : Serializable {
    companion object {
        @JvmField
        val EMPTY = NonOwnableSpace()
    }
}
