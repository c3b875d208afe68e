package com.syrino.android.ui.populators

import android.view.View

/** Shows a progress button's state on [root]: how far along it is, and whether it can be tapped. */
class ProgressButtonViewPopulator(val root: View) {
    fun populate(progress: Int, enabled: Boolean) {
        root.contentDescription = "$progress%"
        root.isEnabled = enabled
        root.alpha = if (enabled) 1f else .5f
    }
}
