package com.syrino.android.features.content.shared.data

/** Content being written; dirty once it has changes not yet saved. */
open class BaseDraft {
    var isDirty = false
}
