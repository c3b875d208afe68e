/*
 * Holds an HTML string and an optional dimension resource id for its truncation height; it
 * defaults to null.
 */
package com.syrino.android.ui.components

import androidx.annotation.DimenRes
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class TruncatableHtmlModel(val html: String, @DimenRes val truncationHeightRes: Int? = null) : BaseComponentModel()
