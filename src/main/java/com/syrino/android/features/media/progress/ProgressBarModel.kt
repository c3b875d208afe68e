package com.syrino.android.features.media.progress

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A progress bar's value, 0 to 100. */
class ProgressBarModel : BaseComponentModel() {
    var currentProgress = 0
}
