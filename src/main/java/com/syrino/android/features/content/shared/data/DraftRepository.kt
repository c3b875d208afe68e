package com.syrino.android.features.content.shared.data

/** The drafts being written, by key. */
object DraftRepository {
    val drafts = HashMap<String, BaseDraft>()

    @JvmStatic
    fun get(key: String) = drafts[key]
}
