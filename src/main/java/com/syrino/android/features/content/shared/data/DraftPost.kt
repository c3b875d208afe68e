package com.syrino.android.features.content.shared.data

import com.syrino.android.features.content.composer.component.ComposerComponentModel

/** A post being written, as the card type [T] it becomes. */
typealias DraftPost<T> = ComposerComponentModel.DraftPost
