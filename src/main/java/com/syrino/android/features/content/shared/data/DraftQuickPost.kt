package com.syrino.android.features.content.shared.data

/** A post being written in the quick composer. */
class DraftQuickPost : BaseDraft()
