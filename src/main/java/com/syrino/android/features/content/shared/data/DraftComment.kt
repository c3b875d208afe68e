package com.syrino.android.features.content.shared.data

import java.io.Serializable

/** A comment being written. */
class DraftComment(var text: String = "") : BaseDraft(), Serializable
