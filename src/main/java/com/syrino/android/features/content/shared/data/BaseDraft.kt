package com.syrino.android.features.content.shared.data

open class BaseDraft {
    var isDirty = false
}
