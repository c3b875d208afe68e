/*
 * Plain tag of id and name; create copies both from a TagData.
 */
package com.syrino.android.data.models

import com.syrino.android.data.json.TagData

class Tag(val id: Long, val name: String) {
    companion object {
        @JvmStatic
        fun create(data: TagData) = Tag(data.id, data.name)
    }
}
