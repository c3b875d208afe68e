package com.syrino.android.ui.populators

import android.view.View

/** Fills the progress button shown in [root]. */
class ProgressButtonViewPopulator(val root: View)
