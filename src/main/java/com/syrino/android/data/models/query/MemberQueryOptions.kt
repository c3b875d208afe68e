package com.syrino.android.data.models.query

import java.io.Serializable

/** How a member list is filtered: by the presence filter [presenceFilterId]. */
class MemberQueryOptions private constructor(val presenceFilterId: String?) : Serializable {
    companion object {
        @JvmStatic
        fun create(presenceFilterId: String?) = MemberQueryOptions(presenceFilterId)
    }
}
